package app.ui

import app.network.Failure
import app.network.Success
import app.request.renameDevice
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the new device name on the IO dispatcher, then handles the result on the main dispatcher, where UI
 * work belongs.
 */
internal suspend fun renameHomeDevice(fragment: MainFragment, deviceId: String, name: String, onResult: () -> Unit) {
    val viewModel = fragment.viewModel.value as RequestViewModel
    val result = withContext(Dispatchers.IO) {
        renameDevice(viewModel, deviceId, name)
    }
    // Results that are neither Success nor Failure are ignored, and onResult is never called for
    // them.
    when (result) {
        is Success<*> -> {
            withContext(Dispatchers.Main) {
                RenameSuccessCallback(fragment, onResult, null).invoke(this, null)
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                MainShowMessage(fragment, result, null).invoke(this, null)
            }
        }
        else -> {}
    }
}
