// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api), which is not served; it loads no ads.
package com.kwad.sdk.api;

public final class KsAdSDK {
    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
