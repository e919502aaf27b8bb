package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Colours the status bar. The colour is "#RRGGBB" or "#AARRGGBB"; on a light colour the status
 * bar icons turn dark so they stay readable.
 */
public class MyStatusBarUtils {

    public static void setStatusBar(Activity activity, String color) {
        int statusBarColor = Color.parseColor(color);
        activity.getWindow().setStatusBarColor(statusBarColor);
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        boolean light = Color.luminance(statusBarColor | 0xFF000000) > 0.5f;
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
