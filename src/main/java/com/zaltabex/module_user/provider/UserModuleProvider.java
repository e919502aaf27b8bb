package com.zaltabex.module_user.provider;

import android.text.TextUtils;

import com.zaltabex.lib_provider.IUserModuleProvider;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.server.SignInServer;

/**
 * The user module's provider: refreshes the signed-in user from the sign-in server.
 */
public class UserModuleProvider implements IUserModuleProvider {

    @Override
    public void updateUserInfoByToken() {
        String token = UserInfoUtils.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        UserInfoUtils.getInstance().setVip(SignInServer.isVipByToken(token));
    }
}
