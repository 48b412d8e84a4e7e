/*
 * Handles clicks on the activity. Kind 0 just finishes it. Other kinds pass LoginGate a
 * LifecycleLaunchAction that wraps UseGetFinishAction, which posts LogoutEvent and finishes the
 * activity.
 */
package app.ui

import android.view.View
import app.netcheck.LifecycleLaunchAction
import app.netcheck.LoginGate
import com.jalmelin.monitor.ui.main.UseGetActivity

internal class UseGetClick(
    val activity: UseGetActivity,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            0 -> activity.finish()

            // Kind 1 pairs finish action kind 0 with launch kind 1, and the else branch swaps both
            // values.
            1 -> activity.let { it ->

                LoginGate.requireLogin(
                    it,
                    LifecycleLaunchAction(it, UseGetFinishAction(it, 0), 1)
                )
            }

            else -> activity.let { it ->

                LoginGate.requireLogin(
                    it,
                    LifecycleLaunchAction(it, UseGetFinishAction(it, 1), 0)
                )
            }
        }
    }
}
