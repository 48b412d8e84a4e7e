/*
 * Forwards a KsFeedAd's click, show and dislike callbacks to the bridge's mGMAd. Each of these
 * builds a fresh SparseArray, passes it with an event code to AdEventReporter.report, and then
 * hands the same array to mGMAd.apply. The two download-tips dialog callbacks do nothing.
 */
package ks.adapter.ad;

import android.util.SparseArray;

import adevent.AdEventReporter;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    /**
     * Must be non-null, because each callback dereferences it without a check. Being a ViewTask,
     * it is widened to MediationBaseAdBridge below.
     */
    public final ViewTask feedBridge;

    public KsFeedInteractionListener(ViewTask feedBridge) {
        this.feedBridge = feedBridge;
    }

    @Override
    public final void onAdClicked() {
        MediationBaseAdBridge bridge = this.feedBridge;
        // When mGMAd is null the event is dropped, not kept for later.
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            // This call matches the other callbacks except for the code: 1009 here, 1008 for show
            // and 1014 for dislike.
            AdEventReporter.report(1009, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    @Override
    public final void onAdShow() {
        MediationBaseAdBridge bridge = this.feedBridge;
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            AdEventReporter.report(1008, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    @Override
    public final void onDislikeClicked() {
        MediationBaseAdBridge bridge = this.feedBridge;
        if (bridge.mGMAd != null) {
            SparseArray<Object> data = new SparseArray<>();
            AdEventReporter.report(1014, data, -99999987, -99999985, Void.class);
            bridge.mGMAd.apply(data);
        }
    }

    /**
     * Download-tips dialog events are not forwarded.
     */
    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }
}
