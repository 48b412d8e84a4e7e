/*
 * Handles the KsFeedAd render result. On success it stores the feed view on the ViewTask and
 * reports success with the bridge and its mGMAd. On failure it passes the SDK's code and message
 * to notifyAdFailed.
 */
package ks.adapter.ad;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {
    public final ViewTask feedBridge;

    public KsFeedRenderListener(ViewTask feedBridge) {
        this.feedBridge = feedBridge;
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        ViewTask bridge = this.feedBridge;
        // If contextRef yields null, the rendered view's context is used instead.
        Context context = bridge.adHolder.contextRef.get();
        if (context == null && view != null) {
            context = view.getContext();
        }
        KsFeedAd feedAd = bridge.feedAd;
        // Without a context or an ad, feedView is left unchanged, yet success is still reported
        // below.
        if (feedAd != null && context != null) {
            bridge.feedView = feedAd.getFeedView(context);
        }
        bridge.adHolder.callback.notifyAdSuccess(bridge, bridge.mGMAd);
    }

    @Override
    public final void onAdRenderFailed(int code, String message) {
        this.feedBridge.adHolder.callback.notifyAdFailed(code, message);
    }
}
