package com.zaltabex.libbasecoreui.baseswitch;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

/**
 * The purchase gate in front of the paid features.
 */
public class PublicFunction {
    public static final String VIP_TIP = "该功能需开通会员后使用";

    /**
     * A VIP may use every position; anybody may use a position the switches leave unlocked. A
     * locked position refuses a non-VIP user, with a tip when showTip is set.
     */
    public static boolean checkCanUsedByPosition(int position, boolean showTip) {
        if (UserInfoUtils.getInstance().isVip() || !SwitchKeyUtils.isPositionLocked(position)) {
            return true;
        }
        if (showTip) {
            ToastUtils.showShort(VIP_TIP);
        }
        return false;
    }
}
