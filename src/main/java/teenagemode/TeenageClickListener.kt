package teenagemode

import android.content.Intent
import android.view.View
import com.jalmelin.monitor.teenage.TeenageActivity
import com.jalmelin.monitor.teenage.TeenagePasswordActivity

/** TeenageActivity's buttons: kind 0 goes back, 1 turns the mode on or off through the password page. */
class TeenageClickListener(private val activity: TeenageActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // Any kind but 0 opens the password page; modeOpen is read at tap time, so the type
            // matches the current state.
            0 -> activity.finish()
            // Turning the mode on sets the password (type 0); turning it off asks for it (type 1).
            else -> activity.startActivity(
                Intent(activity, TeenagePasswordActivity::class.java)
                    .putExtra("type", if (TeenageModeHolder.manager.modeOpen) 1 else 0)
            )
        }
    }
}
