/*
 * Turns dismissal of the held dialog into a function that takes a View, so it can serve as a click
 * handler.
 */
package app.netcheck

import android.app.Dialog
import android.view.View

/**
 * Dismisses the associated dialog when invoked.
 */
class DismissDialogListener(
    val dialog: Dialog,
    val kind: Int
) : (View) -> Unit {

    fun dismissDialog(view: View) {
        dialog.dismiss()
    }

    override fun invoke(view: View) {
        dismissDialog(view)
    }
}
