/*
 * Hosts the app's bottom-navigation screens and wires the tab bar to the navigation graph.
 * onCreate sets up the layout, the transparent status bar and navigation. It also asks the user
 * module to refresh user info and calls checkAppUpdate. onResume requests an interaction ad on
 * every return to the foreground. The optional phone-state permission request keeps its
 * subscription in dispose, which onDestroy releases.
 */
package com.zaltabex.module_host;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.ActivityMainBinding;
import com.zaltabex.module_host.utils.PermissionTimeUtil;
import com.sy.module_ad_switch_manager.AdSwitchManger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class MainActivity extends BaseActivity {

    /**
     * Tag passed with each interaction-ad load from onResume.
     */
    private final String NewInteractionAdTag = "NewInteractionAdTag";
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Alpha 00 in this ARGB string makes the status bar colour fully transparent.
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF");
        // The layout must hold a NavHostFragment with this id, or the cast or the next call fails.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        NavController navController = navHostFragment.getNavController();
        NavigationUI.setupWithNavController(binding.navBottom, navController);
        // Reselecting the current tab does nothing
        binding.navBottom.setOnNavigationItemReselectedListener(item -> {

        });

        // The provider is fetched twice. The refresh runs only when the first fetch returns
        // non-null.
        if (ProviderManager.getInstance().getUserModuleProvider() != null) {
            ProviderManager.getInstance().getUserModuleProvider().updateUserInfoByToken();
        }

        checkAppUpdate();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing the ad-status switch and the current VIP flag so the ad
        // manager can decide whether to show anything.
        AdSwitchManger.loadInteractionAd(true, SwitchKeyUtils.getAdStatus(),
                UserInfoUtils.getInstance().isVip(), this, NewInteractionAdTag);
    }

    private Disposable dispose;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose is set only after a permission request was made, so it is null otherwise.
        if (dispose != null)
            dispose.dispose();
    }

    private void applyPhoneStatePermission() {
        // Runtime permission requests exist only from API 23, so older versions return early.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request is made only when the permission is not granted and PermissionTimeUtil
        // allows a prompt now. Saving the time afterwards lets that check space out later prompts.
        if (!rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE) && PermissionTimeUtil.checkIsShowApplyPermission()) {
            // The result is ignored. The subscription is kept only so onDestroy can dispose it.
            dispose = rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(data -> {
            });
            PermissionTimeUtil.savePermissionApplyTime();
        }
    }
}
