package app.ui2

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.whzm.monitor.R

/**
 * The buttons of the feed "other suggestion" sheet. The close form (root given before onSubmit)
 * only dismisses the sheet; the submit form (onSubmit given before root) reads the suggestion in
 * `et`: an empty one is asked for again, otherwise onSubmit runs and the sheet is dismissed.
 */
class SuggestionClickListener private constructor(
    private val dialog: Dialog,
    private val root: View,
    private val onSubmit: () -> Unit,
    private val submit: Boolean
) : View.OnClickListener {

    constructor(dialog: Dialog, root: View, onSubmit: () -> Unit) : this(dialog, root, onSubmit, false)

    /**
     * Only the order of root and onSubmit picks the submit form, so swapping those two arguments
     * changes what the button does.
     */
    constructor(dialog: Dialog, onSubmit: () -> Unit, root: View) : this(dialog, root, onSubmit, true)

    override fun onClick(v: View) {
        if (submit) {
            // Throws if the sheet holds no view with id et.
            val text = root.findViewById<EditText>(R.id.et)!!.text.toString()
            if (text.isBlank()) {
                Toast.makeText(root.context, R.string.et, Toast.LENGTH_SHORT).show()
                // The sheet stays open and onSubmit does not run, so the user can type and try
                // again.
                return
            }
            onSubmit()
        }
        dialog.dismiss()
    }
}
