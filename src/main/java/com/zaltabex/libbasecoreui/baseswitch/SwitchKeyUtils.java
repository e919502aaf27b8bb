package com.zaltabex.libbasecoreui.baseswitch;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Feature switches, kept in SharedPreferences under SP_NAME. None is set by the app itself: with
 * no value stored, ads are off and no position is locked.
 */
public class SwitchKeyUtils {
    public static final String SP_NAME = "switch_key";
    public static final String KEY_AD_STATUS = "ad_status";
    /** Followed by the position number, e.g. "lock_position_2". */
    public static final String KEY_LOCK_POSITION = "lock_position_";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getAdStatus() {
        return sp().getBoolean(KEY_AD_STATUS, false);
    }

    public static boolean isPositionLocked(int position) {
        return sp().getBoolean(KEY_LOCK_POSITION + position, false);
    }
}
