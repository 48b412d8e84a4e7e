/*
 * Confirm-button handler for an input dialog. It passes non-empty field text to the confirm
 * callback and then closes the dialog. Empty text leaves the dialog open and shows a toast. Mode
 * 0's toast asks for a camera name; other modes ask generically for content.
 */
package app.netcheck

import android.view.View

class NonEmptyInputConfirm(
    private val inputField: android.widget.EditText?,
    private val onConfirm: (String) -> Unit,
    private val dialog: app.dialog.AppDialog,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // A null field or null text becomes an empty string and is treated as missing
                // input; whitespace is not trimmed, so spaces alone are accepted.
                val content = inputField?.text?.toString().orEmpty()

                if (content.isNotEmpty()) {
                    onConfirm(content)
                    // The dialog closes only after onConfirm returns.
                    dialog.dismiss()
                } else {
                    android.widget.Toast.makeText(
                        activity,
                        "请输入摄像头名称",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val content = inputField?.text?.toString().orEmpty()

                if (content.isNotEmpty()) {
                    onConfirm(content)
                    dialog.dismiss()
                } else {
                    android.widget.Toast.makeText(
                        activity,
                        "请输入内容",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
