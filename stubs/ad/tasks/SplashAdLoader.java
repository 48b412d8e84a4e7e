// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public class SplashAdLoader {
    public static HashMap adsByView;
    public DrawLoader drawLoader;
    public boolean biddingFlag;

    public static class DrawLoader {
        public void notifyAdFailed(int code, String message) {
        }

        public Function<SparseArray<Object>, Object> getGMBridge() {
            return null;
        }

        public void notifyAdSuccess(List ads) {
        }
    }
}
