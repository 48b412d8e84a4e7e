/*
 * Launch screen built on SplashAdLauncherActivity. It names MainActivity as the next page and does
 * nothing before the privacy check. It shows the privacy dialog through PrivacyDialogs, passing
 * the cold-start flag and two PermissionResultAction callbacks built from the same AdResult with
 * codes 0 and 1.
 */
package com.jalmelin.monitor.ui;

import android.content.Intent;

import app.permission.PermissionResultAction;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import com.jalmelin.monitor.ui.main.MainActivity;

import app.netcheck.PrivacyDialogs;

import ad.AdResult;

public final class LauncherActivity extends SplashAdLauncherActivity {
    
    @Override
    public final void beforePrivacyCheck() {}

    @Override
    public final Intent nextPageIntent() {
        return new Intent(this, MainActivity.class);
    }
    
    @Override
    public final void showPrivacyDialog(AdResult result, boolean isColdStart) {
        PrivacyDialogs
            .INSTANCE
            .showPrivacyDialog(
                    this,
                    isColdStart,
                    new PermissionResultAction(result, 0),
                    new PermissionResultAction(result, 1)
            );
    }

}
