// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ks.adapter.ad;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;

    public boolean isMuted() {
        return false;
    }
}
