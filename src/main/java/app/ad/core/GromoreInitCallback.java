/*
 * Publishes the outcome of TTAdSdk start-up to AdSdkInitializer.initState: InitFailure with the
 * SDK's code and message, or InitSuccess. Both outcomes clear preInitDone.
 */
package app.ad.core;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ui2.LogHelper;

public final class GromoreInitCallback implements TTAdSdk.Callback {
    @Override
    public final void fail(int i, String str) {
        LogHelper.info("CJAdSdk.Init", "gromore init failed.");
        // InitResultHandler later logs this message as an error.
        InitFailure failure = new InitFailure(i, str);
        AdSdkInitializer.initState.setValue(failure);
        AdSdkInitializer.preInitDone = false;
    }

    @Override
    public final void success() {
        LogHelper.info("CJAdSdk.Init", "gromore init success.");
        AdSdkInitializer.initState.setValue(InitSuccess.INSTANCE);
        AdSdkInitializer.preInitDone = false;
    }
}
