package com.zaltabex.module_host.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Spaces out the permission prompts: at most one within APPLY_INTERVAL, the time of the last one
 * kept in SharedPreferences.
 */
public class PermissionTimeUtil {
    public static final long APPLY_INTERVAL = 48 * 60 * 60 * 1000L;
    private static final String SP_NAME = "permission_apply";
    private static final String KEY_APPLY_TIME = "apply_time";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** True when no prompt was shown yet, or the last one is at least APPLY_INTERVAL ago. */
    public static boolean checkIsShowApplyPermission() {
        long last = sp().getLong(KEY_APPLY_TIME, 0);
        return last == 0 || System.currentTimeMillis() - last >= APPLY_INTERVAL;
    }

    public static void savePermissionApplyTime() {
        sp().edit().putLong(KEY_APPLY_TIME, System.currentTimeMillis()).apply();
    }
}
