// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialHolder {
    public UnifiedInterstitialAD interstitialAD;

    public void init(Context context) {
    }
}
