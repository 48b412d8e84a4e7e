// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.graphics.Bitmap;

import com.qq.e.ads.splash.SplashAD;

public class ExpressHolder {
    public SplashAD splashAD;

    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
