package ads

import android.app.Activity
import android.view.ViewGroup
import app.ad.core.AdManager
import app.ad.core.AdProvider

/** Banners on the home and profile screens; hands on to AdManager.loadBanner. */
object AdHelper {
    /**
     * slot is passed on as the placement. When ads are not allowed, loadBanner calls onClose
     * instead of loading anything.
     */
    @JvmStatic
    fun show(activity: Activity, container: ViewGroup, slot: AdSlot, onShow: (AdProvider, Int, Int) -> Unit, onClose: () -> Unit) {
        AdManager.loadBanner(activity, container, slot, onShow, onClose)
    }
}
