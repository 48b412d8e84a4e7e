// Stand-in for the Kuaishou ads SDK's KsLoadManager: no ad is ever filled, and no callback comes.
package com.kwad.sdk.api;

public final class KsLoadManager {
    public void loadFullScreenVideoAd(Object scene, Object listener) {
    }
}
