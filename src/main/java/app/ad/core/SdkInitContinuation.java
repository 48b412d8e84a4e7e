/*
 * Continuation for the suspending AdSdkInitializer.initAdSdk. Its fields keep that function's
 * state across a suspension, and invokeSuspend re-enters initAdSdk with this object once it is
 * resumed.
 */
package app.ad.core;

import android.content.Context;

import app.ad.config.AdInitConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SdkInitContinuation extends ContinuationImpl {
    public Context appContext;
    public AdInitConfig adConfig;
    public AdSdkInitializer sdkManager;
    /**
     * The sign bit marks re-entry; the remaining bits record the suspension point.
     */
    public int label;
    public final AdSdkInitializer sdkInit;

    public SdkInitContinuation(AdSdkInitializer sdkInit, Continuation onInit) {
        super(onInit);
        this.sdkInit = sdkInit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // Keeps the value the continuation was resumed with, so initAdSdk can read it when
        // re-entered.
        this.result = it;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        return AdSdkInitializer.initAdSdk(sdkInit, null, null, this);
    }

    public Object result;
}
