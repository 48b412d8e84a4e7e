package app.ui

import app.network.Failure
import app.network.Success
import app.request.SubmitKeyTagSuspend
import com.jalmelin.monitor.ui.main.DeviceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the device search on the IO dispatcher, then handles the result on the main dispatcher.
 */
internal suspend fun deviceSearchCoroutine(fragment: DeviceFragment, keyword: String, onResult: () -> Unit) {
    val viewModel = fragment.viewModel.value
    val result = withContext(Dispatchers.IO) {
        SubmitKeyTagSuspend(viewModel, keyword)
    }
    // Results that are neither Success nor Failure are ignored, and onResult is never called for
    // them.
    when (result) {
        is Success -> {
            withContext(Dispatchers.Main) {
                DeviceSearchSuccessAction(fragment, onResult)
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                DeviceSearchFailureAction(fragment, result)
            }
        }
        else -> {}
    }
}
