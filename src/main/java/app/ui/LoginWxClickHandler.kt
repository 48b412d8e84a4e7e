/*
 * Handles clicks on the WeChat login screen by index: 0 closes it, 1 starts the login, and any
 * other index switches to LoginActivity.
 */
package app.ui

import android.view.View
import app.deferred.ActionFunction
import app.ui2.DispatchAction
import app.netcheck.TeenageLockHelper
import com.jalmelin.monitor.databinding.ActivityLoginWxBinding
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.LoginWxActivity

class LoginWxClickHandler(private val target: LoginWxActivity, private val index: Int) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (index) {
            0 -> {
                target.finish()
            }

            1 -> {
                val function0 = ActionFunction(target, 7)
                // Log in directly once the agreement is checked, otherwise ask for it first
                if ((target.getBinding() as ActivityLoginWxBinding).mustCheckBox.isChecked) {
                    function0.invoke()
                } else {
                    // If the agreement is not checked, the login action is wrapped in a
                    // DispatchAction and handed to the privacy dialog instead of running.
                    TeenageLockHelper.showPrivacyDialog(target, DispatchAction(4, target, function0), false)
                }
            }

            else -> {
                val activity = target
                LoginActivity.start(activity)
                // Finishing after starting LoginActivity keeps this screen off the back stack.
                target.finish()
            }
        }
    }
}
