/*
 * Reports whether the bridge's splash ad is ready, reading splashAd afresh each time call() runs.
 */
package ks.adapter.ad;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.concurrent.Callable;

public final class KsSplashReadyCallable implements Callable {
    public final KsSplashAdBridge splashBridge;

    public KsSplashReadyCallable(KsSplashAdBridge splashBridge) {
        this.splashBridge = splashBridge;
    }

    @Override
    public final Object call() {
        // A null ad counts as not ready, as does one whose isAdEnable() returns false.
        KsSplashScreenAd ad = this.splashBridge.splashAd;
        boolean enable = ad != null && ad.isAdEnable();
        return enable ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
