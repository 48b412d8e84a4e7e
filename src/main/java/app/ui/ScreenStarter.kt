package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalmelin.monitor.ui.main.HelpFragment
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.MyActivity

/**
 * The screens' starters that R8 merged into one class; kind picks the screen (1 is the login
 * screen, 5 MyActivity).
 */
class ScreenStarter(private val kind: Int, @Suppress("UNUSED_PARAMETER") unused: Int) {
    /** Opens the screen of this kind. */
    fun start(context: Context) {
        // Kinds other than 1 and 5 do nothing. No FLAG_ACTIVITY_NEW_TASK is set, so the context
        // should be an Activity.
        when (kind) {
            1 -> context.startActivity(Intent(context, LoginActivity::class.java))
            5 -> context.startActivity(Intent(context, MyActivity::class.java))
        }
    }

    /** Unidentified release step of PayClickLambda kind 9, which nothing in the tree builds. */
    fun release(@Suppress("UNUSED_PARAMETER") arg: Any?) {
    }

    companion object {
        /** One page of the help pager: step index 0, 1 or 2 as the "index" argument. */
        @JvmStatic
        fun newHelpFragment(index: Int): HelpFragment {
            val fragment = HelpFragment()
            val args = Bundle()
            // The index goes in the arguments, not a field, so it survives the fragment being
            // recreated.
            args.putInt("index", index)
            fragment.arguments = args
            return fragment
        }
    }
}
