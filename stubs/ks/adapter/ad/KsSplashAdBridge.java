// Stand-in for the GroMore Kuaishou adapter's splash ad bridge, which is not served.
package ks.adapter.ad;

import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashAdBridge {
    public KsSplashScreenAd splashAd;
    public KsSplashScreenAd splashScreenAd;
}
