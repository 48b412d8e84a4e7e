/*
 * Gives ad-view layout code the system screen density and the status bar's height in pixels.
 */
package app.ad.util

import android.app.Activity
import android.content.res.Resources

/** Screen metrics for ad views. */
object DisplayUtil {
    val density: Float get() = Resources.getSystem().displayMetrics.density

    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The lookup returns id 0 when the platform has no such dimen, and the height is then 0,
        // so callers must supply their own fallback.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
