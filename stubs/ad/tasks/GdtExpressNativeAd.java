// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

public class GdtExpressNativeAd extends MediationNativeAd {
    public boolean isTemplate;
    public NativeExpressADView expressView;
    public SplashAdLoader loader;
    public boolean biddingFlag;

    public GdtExpressNativeAd(SplashAdLoader.DrawLoader drawLoader, Function<SparseArray<Object>, Object> gmBridge) {
    }
}
