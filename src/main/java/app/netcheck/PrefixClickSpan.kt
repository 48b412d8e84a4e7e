package app.netcheck

import android.view.View
import android.text.style.ClickableSpan

/**
 * Click span that runs the given action.
 */
class PrefixClickSpan(private val action: () -> Unit) : ClickableSpan() {
    /**
     * The clicked view is ignored; the action runs on the UI thread.
     */
    override fun onClick(widget: View) = action()
}
