/*
 * Handles HelpActivity's buttons by index: 0 closes, 1 moves forward, any other moves back.
 */
package app.ui

import android.view.View
import com.jalmelin.monitor.ui.main.HelpActivity

class HelpClickListener(
    private val activity: HelpActivity,
    private val index: Int,
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        when (index) {
            0 -> activity.finish()
            // Forward on step 2 finishes the activity instead of advancing.
            1 -> if (activity.step == 2) {
                activity.finish()
            } else {
                activity.step++
                HelpActivity.updateStep(activity)
            }
            else -> if (activity.step != 0) {
                // Back on step 0 does nothing, so this path never takes step below 0.
                activity.step--
                HelpActivity.updateStep(activity)
            }
        }
    }
}
