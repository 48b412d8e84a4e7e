// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ads;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardVideoLoader {
    public KsRewardVideoAd ad;
}
