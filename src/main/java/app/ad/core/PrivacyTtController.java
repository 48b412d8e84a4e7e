/*
 * Privacy settings given to TTAdSdk, taken from an AdInitConfig. App list access follows
 * allowAppList, and phone state access is always refused. Install and uninstall listening is
 * switched off with a one-entry map unless allowInstallListen is set.
 */
package app.ad.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.Collections;
import java.util.Map;

import app.ad.config.AdInitConfig;
import app.util.Preconditions;

public final class PrivacyTtController extends TTCustomController {
    public final AdInitConfig config;

    public PrivacyTtController(AdInitConfig config) {
        this.config = config;
    }

    @Override
    public boolean alist() {
        return this.config.allowAppList;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public Map userPrivacyConfig() {
        Map userPrivacyConfig;
        if (this.config.allowInstallListen) {
            // With install listening allowed, no privacy map is supplied at all.
            userPrivacyConfig = null;
        } else {
            // An immutable single-entry map whose key and value are passed to the SDK exactly as
            // written.
            userPrivacyConfig = Collections.singletonMap("installUninstallListen", "0");
            Preconditions.checkNotNullExpressionValue(userPrivacyConfig, "singletonMap(...)");
        }
        return userPrivacyConfig;
    }
}
