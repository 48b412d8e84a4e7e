package app.ad.core

import com.ralterix.android.ad.core.LocalAd

/** Shows a loaded ad with a listener. */
class AdHelper {
    /**
     * ad must be a LocalAd; any other AdProvider throws ClassCastException.
     */
    fun show(ad: AdProvider, listener: AdDisplayListener) {
        (ad as LocalAd).show(listener)
    }
}
