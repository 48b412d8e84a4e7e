/*
 * Starts a Kuaishou full-screen video ad load for the wrapped loader. It parses the loader's ad id
 * as a numeric position id, builds a scene from it, and passes the listener of a new callback to
 * the SDK load manager. An id that fails to parse is reported to the loader as failure code 80001,
 * and nothing is loaded.
 */
package ks.adapter.ad;

import com.bytedance.msdk.adapter.ks.KsFullVideoLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public final class KsFullVideoAdRequest {
    public final KsFullVideoLoader loader;

    public boolean loading;
    public KsFullVideoAdRequest(KsFullVideoLoader fullVideoLoader) {
        this.loader = fullVideoLoader;
    }

    public void loadAd(MediationAdSlotValueSet slotValueSet) {
        long posId;
        try {
            // An id that cannot be parsed throws here; the string "123", for example, becomes
            // position id 123.
            posId = Long.valueOf(loader.getAdnId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "\u4ee3\u7801\u4f4d\u4e0d\u5408\u6cd5");
            // Returning here keeps posId unset paths from reaching the scene builder.
            return;
        }
        KsScene scene = new KsScene.Builder(posId).build();
        // The callback gets this request, the slot values and the loader's bridge, and the SDK is
        // given only its listener field.
        KsFullVideoLoadCallback callback = new KsFullVideoLoadCallback(this, slotValueSet, loader.getGMBridge());
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader loadAd");
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, callback.listener);
    }
}
