// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public class SplashAdLoader {
    public static HashMap adsByView;
    public static HashMap cache;
    public DrawLoader drawLoader;
    public boolean biddingFlag;

    public void load(Context context, MediationAdSlotValueSet valueSet) {
    }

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
