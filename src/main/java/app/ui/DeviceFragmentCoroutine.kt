/*
 * Renames a device off the main thread, then switches to the main thread to report the outcome. A
 * Success runs DeviceRenameSuccess with the caller's onSuccess, and a Failure runs DeviceShowToast
 * with that failure.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.renameDevice
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.main.DeviceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renameListDevice(
    fragment: DeviceFragment,
    deviceId: String,
    name: String,
    onSuccess: () -> Unit
) {

    // The cast throws ClassCastException before any request if the fragment's view model is not a
    // RequestViewModel.
    val mainViewModel = fragment.viewModel.value as RequestViewModel


    withContext(Dispatchers.IO) {
        renameDevice(mainViewModel, deviceId, name)
    }.also { outcome ->
        when (outcome) {
            is Success<*> -> withContext(Dispatchers.Main) {
                DeviceRenameSuccess(fragment, onSuccess, null).invoke(this, null)
            }

            is Failure -> withContext(Dispatchers.Main) {
                DeviceShowToast(fragment, outcome, null).invoke(this, null)

            }
        }
    }
}
