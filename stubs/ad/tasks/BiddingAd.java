// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

public class BiddingAd {
    public LiteAbstractAD liteAd;
    public Loader loader;
    public LiteAbstractAD delegate;

    public void init(Context context) {
    }

    public double getCpm() {
        return 0;
    }

    public static class Loader {
        public boolean isServerBidding() {
            return false;
        }
    }
}
