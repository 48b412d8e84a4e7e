/*
 * Callable that gets a zoom-out bitmap for an express holder in one of two ways, chosen by type.
 */
package ad.tasks;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class ZoomOutTask implements Callable {
    public final int type;
    public final ExpressHolder target;

    public ZoomOutTask(ExpressHolder target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        // Type 0 asks the splash ad directly, skips the call when there is no ad, and returns null
        // either way; any other type returns the holder's own getZoomOutBitmap result.
        switch (this.type) {
            case 0:
                SplashAD splashAD = this.target.splashAD;
                if (splashAD != null) {
                    splashAD.getZoomOutBitmap();
                }
                return null;
            default:
                return this.target.getZoomOutBitmap();
        }
    }
}
