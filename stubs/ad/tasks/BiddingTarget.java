// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import com.qq.e.ads.LiteAbstractAD;

public class BiddingTarget {
    public LiteAbstractAD biddingAd;
}
