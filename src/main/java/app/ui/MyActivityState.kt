package app.ui

import android.content.Context
import android.content.Intent
import com.jalmelin.monitor.ui.main.LoginActivity

/**
 * The screens' starters that R8 merged into one class; kind picks the screen (1 is the login
 * screen).
 */
class MyActivityState(private val kind: Int, private val flags: Int) {
    /** Opens the screen of this kind. */
    fun start(context: Context) {
        when (kind) {
            1 -> context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
