// Stand-in for the GroMore Kuaishou adapter's feed ad bridge, which is not served.
package ks.adapter.ad;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

/**
 * Holds a feed ad, its view, and a weak context plus callback.
 */
public class ViewTask extends MediationBaseAdBridge {
    public Holder adHolder;
    public KsFeedAd feedAd;
    public View feedView;

    public static class Holder {
        public WeakReference<Context> contextRef;
        public Callback callback;
    }

    public interface Callback {
        void notifyAdSuccess(ViewTask bridge, Object gmAd);

        void notifyAdFailed(int code, String message);
    }
}
