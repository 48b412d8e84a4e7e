// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;

public class ExpressHolder {
    public SplashAD splashAD;

    public void showAd(ViewGroup container) {
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
