package app.ui

import app.dialog.AppDialog

class PrivacyAction(
    private val dialog: AppDialog,
    private val kind: Int,
) : () -> Unit {

    /**
     * Every kind has the same effect: dismissing the dialog.
     */
    override fun invoke() {
        dialog.dismiss()
    }
}
