// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.HashMap;

public class InterstitialAdLoader {
    public static HashMap cache;

    public void load(Context context, MediationAdSlotValueSet valueSet) {
    }
}
