package app.business

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.util.DisplayUtil

/**
 * Shows the business id on a screen: a small text pinned to the top end, below the status bar.
 * An empty id shows nothing; a known one replaces the text already there.
 */
object BusinessIdHelper {
    const val TAG = "business_id_float_view"

    @JvmStatic
    fun apply(activity: Activity, businessId: String, force: Boolean) {
        // force lets an empty id through, which shows or blanks the text.
        if (businessId.isEmpty() && !force) return
        // Works only when the decor view is a FrameLayout; otherwise nothing is shown.
        val root = activity.window?.decorView as? FrameLayout ?: return
        // The tag keeps one view per window; later calls only update its text.
        val existing = root.findViewWithTag<TextView>(TAG)
        if (existing != null) {
            existing.text = businessId
            return
        }
        val text = TextView(activity).apply {
            tag = TAG
            this.text = businessId
            textSize = 10f
        }
        val statusBarHeight = DisplayUtil.getStatusBarHeight(activity)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END
            // Falls back to 30dp when no status-bar height is found. Density 3 gives 30 * 3 + 0.5
            // = 90.5, so 90 px.
            topMargin = if (statusBarHeight <= 0) (30 * DisplayUtil.density + 0.5f).toInt() else statusBarHeight
            // 10dp rounded to the nearest pixel: density 2.75 gives 28 px.
            marginEnd = (10 * DisplayUtil.density + 0.5f).toInt()
        }
        root.addView(text, params)
    }
}
