// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), which is not served; it loads no ads.
package com.kwad.sdk.api;

public final class KsLoadManager {
    public interface FullScreenVideoAdListener {
    }

    /**
     * Never calls the listener, where the SDK reports a load or an error.
     */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
    }
}
