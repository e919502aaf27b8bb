package com.zaltabex.module_host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.zaltabex.lib_data.database.DaoUtils;
import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.module_user.provider.UserModuleProvider;

/**
 * Sets up the utilities, the router, the database and the module providers before any screen.
 */
public class CalcApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        DaoUtils.init(this);
        ProviderManager.getInstance().registerUserModuleProvider(new UserModuleProvider());
    }
}
