// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ks;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class KsFeedAdLoader {
    public void load(Context context, MediationAdSlotValueSet valueSet) {
    }
}
