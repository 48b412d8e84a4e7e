// Stand-in for the GroMore Kuaishou adapter's full-screen video load callback, which is not served.
package ks.adapter.ad;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsLoadManager;

public class KsFullVideoLoadCallback {
    public KsLoadManager.FullScreenVideoAdListener listener;

    public KsFullVideoLoadCallback(Object loader, MediationAdSlotValueSet valueSet, Object gmBridge) {
    }
}
