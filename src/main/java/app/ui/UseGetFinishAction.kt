/*
 * Posts a LogoutEvent on the default EventBus and then finishes the activity; both kinds post the
 * same event. Posting comes first, so the event goes out before the activity is finished.
 */
package app.ui

import events.LogoutEvent
import com.jalmelin.monitor.ui.main.UseGetActivity
import org.greenrobot.eventbus.EventBus

internal class UseGetFinishAction(
    private val activity: UseGetActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke(): Unit {
        postEventAndFinish()
    }

    private fun postEventAndFinish() {
        when (kind) {
            0 -> EventBus.getDefault().post(LogoutEvent())
            else -> EventBus.getDefault().post(LogoutEvent())
        }
        activity.finish()
    }

}
