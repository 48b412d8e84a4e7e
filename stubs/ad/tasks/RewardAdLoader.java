// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

public class RewardAdLoader {
    public void load(MediationAdSlotValueSet valueSet, Context context) {
    }
}
