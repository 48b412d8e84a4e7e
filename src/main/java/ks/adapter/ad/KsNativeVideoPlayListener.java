/*
 * Relays Kuaishou native video playback events to the shared event dispatcher. Start, error and
 * complete are forwarded, while pause, ready and resume are ignored.
 */
package ks.adapter.ad;

import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeVideoPlayListener implements KsNativeAd.VideoPlayListener {
    public final KsAdEventDispatcher callback;

    public KsNativeVideoPlayListener(KsAdEventDispatcher callback) {
        this.callback = callback;
    }


    @Override
    public void onVideoPlayStart() {
        callback.notifyOnVideoStart();
    }

    @Override
    public void onVideoPlayError(int errorCode, int extraCode) {
        // Only extraCode goes into the message, and errorCode is passed on as the code. For
        // example, (1, -1004) gives code 1 with "Android MediaPlay Error Code :-1004".
        final String msg = "Android MediaPlay Error Code :" + extraCode;
        callback.notifyOnVideoError(errorCode, msg);
    }

    @Override
    public void onVideoPlayComplete() {
        callback.notifyOnVideoComplete();
    }

    @Override
    public void onVideoPlayPause() {

    }

    @Override
    public void onVideoPlayReady() {

    }

    @Override
    public void onVideoPlayResume() {

    }


}
