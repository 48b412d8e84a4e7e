/*
 * Click handler that runs a callback and dismisses a dialog; the mode chooses only the order of
 * the two steps. Modes 0 to 6 and 8 to 10 run the callback first. Modes 7 and 11 to 14, and any
 * other value, dismiss first.
 */
package app.netcheck

import android.app.Dialog
import android.view.View

class DialogButtonClick(
    private val callback: () -> Any?,
    private val dialog: Dialog,
    private val mode: Int
) : (View) -> Unit {

    /**
     * Lets callers pass the dialog before the callback; it only swaps the argument order.
     */
    constructor(dialog: Dialog, callback: () -> Any?, mode: Int) : this(callback, dialog, mode)

    override fun invoke(view: View) {
        when (mode) {
            // Callback-first branches run the callback while the dialog is still showing.
            0 -> { callback(); dialog.dismiss() }
            1 -> { callback(); dialog.dismiss() }
            2 -> { callback(); dialog.dismiss() }
            3 -> { callback(); dialog.dismiss() }
            4 -> { callback(); dialog.dismiss() }
            5 -> { callback();  dialog.dismiss()  }
            6 -> { callback();  dialog.dismiss()  }
            7 -> { dialog.dismiss(); callback() }
            8 -> { callback();  dialog.dismiss()  }
            9 -> { callback();  dialog.dismiss()  }
            10 -> {  callback(); dialog.dismiss()  }
            11 -> { dialog.dismiss();  callback() }
            12 -> {
                dialog.dismiss()
                callback()
            }

            13 -> { dialog.dismiss();  callback() }
            14 -> { dialog.dismiss();  callback() }
            else -> {
                // Dismiss-first branches have already started closing the dialog when the callback
                // runs.
                dialog.dismiss()
                callback()
            }
        }
    }
}
