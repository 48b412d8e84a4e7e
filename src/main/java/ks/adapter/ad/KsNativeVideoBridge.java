/*
 * Lets the mediation side report video progress on a wrapped Kuaishou native ad. Both
 * applyFunction and call send type 8165 to a play-start report and type 8168 to a play-end report,
 * ignoring their other arguments. Any other type, or a null ad, does nothing, and both methods
 * return null, as values() does.
 */
package ks.adapter.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.BaseFunction;
import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeVideoBridge extends BaseFunction implements Bridge {

    public final KsNativeAd ad;

    public KsNativeVideoBridge(KsNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public Object applyFunction(int type, SparseArray sparseArray, Class aClass) {
        // For example, type 8165 calls reportAdVideoPlayStart, while type 8000 falls through and
        // only returns null.
        if (type == 8165) {
            // 视频开始播放
            if (ad != null) {
                ad.reportAdVideoPlayStart();
            }
        } else if (type == 8168) {
            if (ad != null) {
                ad.reportAdVideoPlayEnd();
            }
        }
        return null;
    }

    /**
     * This uses the same dispatch as applyFunction, so a new type has to be added to both methods
     * to behave the same either way.
     */
    @Override
    public Object call(int type, ValueSet valueSet, Class ret) {
        if (type == 8165) {
            // 视频开始播放
            if (ad != null) {
                ad.reportAdVideoPlayStart();
            }
        } else if (type == 8168) {
            if (ad != null) {
                ad.reportAdVideoPlayEnd();
            }
        }
        return null;
    }
}
