package callbacks

import android.view.View
import app.util.saveQrCodeToGallery
import com.jalmelin.monitor.ui.main.FeedbackActivity

/** FeedbackActivity's buttons: index 0 goes back, 1 saves the contact QR code to the gallery. */
class FeedbackClickListener(private val activity: FeedbackActivity, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            // Any index other than 0, not only 1, saves the QR code.
            0 -> activity.finish()
            else -> saveQrCodeToGallery(activity)
        }
    }
}
