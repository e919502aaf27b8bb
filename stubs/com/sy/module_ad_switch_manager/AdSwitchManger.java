// Stand-in for the ad SDK's AdSwitchManger (an ad service: no ads are loaded here, see README).
package com.sy.module_ad_switch_manager;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;

/**
 * Loads nothing: it logs where an interaction ad would show, i.e. when asked to show, the ad
 * switch is on and the user is not a VIP.
 */
public class AdSwitchManger {

    public static void loadInteractionAd(boolean isShow, boolean adStatus, boolean isVip, Activity activity, String tag) {
        if (isShow && adStatus && !isVip) {
            LogUtils.d(tag, "interaction ad would show on " + activity.getClass().getSimpleName());
        }
    }
}
