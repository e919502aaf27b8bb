package com.zaltabex.libbasecoreui.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The signed-in user, kept in SharedPreferences. With nobody signed in there is no token and the
 * user is not a VIP.
 */
public class UserInfoUtils {
    private static final String SP_NAME = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_VIP = "is_vip";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public boolean isVip() {
        return sp().getBoolean(KEY_VIP, false);
    }

    /** Stores what the server answered for the saved token. */
    public void setVip(boolean vip) {
        sp().edit().putBoolean(KEY_VIP, vip).apply();
    }
}
