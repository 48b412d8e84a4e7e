// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ks;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class KsDrawAdLoader {
    public void load(MediationAdSlotValueSet valueSet) {
    }
}
