package com.zaltabex.libbasecoreui.mvp;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.server.UpdateServer;

/**
 * Base of every screen of the app.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Asks the update server for the latest version and shows a dialog when it is newer than the
     * installed versionCode; an equal or older one shows nothing.
     */
    protected void checkAppUpdate() {
        int installedVersionCode;
        try {
            installedVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        UpdateServer.VersionInfo latest = UpdateServer.getLatestVersion();
        if (latest.versionCode > installedVersionCode) {
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本 " + latest.versionName)
                    .setMessage(latest.content)
                    .setPositiveButton("知道了", null)
                    .show();
        }
    }
}
