/*
 * Runs a ScanActivity action by index: 0 opens the gallery, 1 calls startSpot on the binding's
 * zxingView, and any other index closes the activity.
 */
package app.ui

import com.jalmelin.monitor.databinding.ActivityScanBinding
import com.jalmelin.monitor.ui.main.ScanActivity

class ScanActivityAction(private val target: ScanActivity, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                ScanActivity.openGallery(target)
            }

            1 -> {
                val activity = target.getBinding() as ActivityScanBinding
                activity.zxingView.startSpot()
            }

            else -> {
                target.finish()
            }
        }
    }
}
