// Stand-in for the Pangle/GroMore SDK's TTCustomController: the privacy switches an app hands to the SDK.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean alist() { return true; }

    public boolean isCanUsePhoneState() { return true; }

    public Map userPrivacyConfig() { return null; }
}
