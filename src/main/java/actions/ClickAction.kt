package actions

import android.app.Activity
import android.view.View

/** A click handler picked by kind: 8 closes the help pager (HelpPagerActivity's back button). */
class ClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            8 -> (target as Activity).finish()
        }
    }
}
