/*
 * Runs the pin-to-top request for DeviceFragment and routes the outcome: a Success goes to
 * SetTopSuccess with the caller's onResult, and a Failure goes to DeviceShowMessage with that
 * Failure.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.setDeviceTop
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.main.DeviceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pins the device to the top on the IO dispatcher, then handles the result on the main dispatcher.
 */
internal suspend fun pinListDevice(fragment: DeviceFragment, deviceId: String, onResult: () -> Unit) {
    // The cast throws ClassCastException if the fragment's view model is not a RequestViewModel.
    val viewModel = fragment.viewModel.value as RequestViewModel
    val result = withContext(Dispatchers.IO) {
        setDeviceTop(viewModel, deviceId)
    }
    // A result that is neither Success nor Failure is ignored, so onResult is not called.
    when (result) {
        is Success<*> -> {
            withContext(Dispatchers.Main) {
                SetTopSuccess(fragment, onResult, null).invoke(this, null)
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                DeviceShowMessage(fragment, result, null).invoke(this, null)
            }
        }
        else -> {}
    }
}
