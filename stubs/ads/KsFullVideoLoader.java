// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ads;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullVideoLoader {
    public KsFullScreenVideoAd ad;
}
