/*
 * Click handler for a privacy prompt. Mode 0 reports agreement with a PrivacyAction in mode 2; any
 * other mode reports refusal with mode 3. Both actions are bound to the dialog.
 */
package app.netcheck

import android.view.View
import app.dialog.AppDialog
import app.ui.PrivacyAction
import app.ui.PrivacyPrompt

class PrivacyChoiceClick(
    private val callback: PrivacyPrompt,
    private val dialog: AppDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> callback(true, PrivacyAction(dialog, 2))
            else -> callback(false, PrivacyAction(dialog, 3))
        }
    }
}
