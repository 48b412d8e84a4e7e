// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import com.qq.e.ads.nativ.NativeExpressMediaListener;

public class GdtMediaListener implements NativeExpressMediaListener {
    public GdtMediaListener(GdtExpressNativeAd nativeAd) {
    }
}
