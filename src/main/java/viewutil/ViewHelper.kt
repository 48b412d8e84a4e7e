package viewutil

import android.view.View

/** Unidentified step of ActionFunction kind 11 on the strict privacy dialog's check box; nothing in the tree builds that kind. */
object ViewHelper {
    /**
     * Does nothing; view may be null.
     */
    fun handle(@Suppress("UNUSED_PARAMETER") view: View?) {
    }
}
