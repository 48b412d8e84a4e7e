// Stand-in for the Pangle/GroMore SDK (com.bytedance.sdk.openadsdk), which is not served.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }
}
