package app.ad.core;

import com.ralterix.android.ad.core.feed.LocalFeedAd;

/**
 * What happens to an ad once it is shown. A feed ad's close goes to onAdClosed, which is onClose
 * unless a listener says otherwise.
 */
public interface AdDisplayListener {
    void onError(int code, String message);

    void onShow(AdProvider ad, int width, int height);

    void onClick(AdProvider ad);

    void onClose(AdProvider ad);

    /**
     * Override this to handle a feed ad's close apart from other closes.
     */
    default void onAdClosed(LocalFeedAd ad) {
        onClose(ad);
    }
}
