// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ksadapter;

import com.kwad.sdk.api.KsSplashScreenAd;

import ks.adapter.ad.KsSplashAdBridge;

public class KsSplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public KsSplashListener(KsSplashAdBridge bridge) {
    }
}
