/*
 * Forwards a KsNativeAd's click and show callbacks to the ViewCallback bridge's mGMAd. For each
 * event it builds a SparseArray, fills it through AdEventReporter.report with the event code, and
 * then passes it to mGMAd.apply.
 */
package ks.adapter.ad;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import adevent.AdEventReporter;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeBridgeInteractionListener implements KsNativeAd.AdInteractionListener {
    public final ViewCallback nativeBridge;

    public KsNativeBridgeInteractionListener(ViewCallback nativeBridge) {
        this.nativeBridge = nativeBridge;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd ad) {
        // The bridge is widened to MediationBaseAdBridge, so ViewCallback extends it. The clicked
        // view and ad arguments are not used.
        MediationBaseAdBridge bridge = this.nativeBridge;
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            // Code 1009 matches the feed listener's click code, and 1008 is used for show.
            AdEventReporter.report(1009, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    @Override
    public final void onAdShow(KsNativeAd ad) {
        MediationBaseAdBridge bridge = this.nativeBridge;
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            AdEventReporter.report(1008, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    /**
     * Always returns false and ignores the listener argument.
     */
    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
        return false;
    }

    /**
     * Dialog show and dismiss events are not forwarded.
     */
    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }
}
