package adviews

import android.app.Activity
import android.view.ViewGroup
import app.ad.core.AdDisplayListener

/** Puts a express feed ad's view into its row and reports the show. */
class ExpressAdRenderer(private val container: ViewGroup, private val activity: Activity) {
    fun render(ad: ExpressAd, listener: AdDisplayListener) {
        // Without a view, the ad reports error -1 and the container is left untouched.
        val view = ad.adView ?: return listener.onError(-1, "no ad view")
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        listener.onShow(ad, container.width, container.height)
    }
}
