/*
 * Runs one permission callback picked by kind: kinds 0 and 2 report granted with different
 * arguments, while 1 and any other kind report denied.
 */
package app.permission

import request.PermissionCallback
import ui.UiEvent

class PermissionResultAction(
    private val callback: PermissionCallback,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (kind) {
            0 -> callback.onGranted(MainHandlerSupplier.unitResult)
            1 -> callback.onDenied()
            2 -> callback.onGranted(UiEvent.grantedAction)
            else -> callback.onDenied()
        }
    }
}
