/*
 * Deletes a device from a suspendable function object. invoke runs DeleteDeviceLaunch for the url
 * on the IO dispatcher. It then switches to the main thread and runs DeleteSuccessCallback with
 * onSuccess when the outcome is a Success, or MainShowToast with the failure when it is a Failure.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.DeleteDeviceLaunch
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainFragmentRequestCoroutine(
    val fragment: MainFragment,
    val url: String,
    val onSuccess: () -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

    // Throws ClassCastException before the request starts if the fragment's view model is not a
    // RequestViewModel.
    val mainViewModel = fragment.viewModel.value as RequestViewModel
    withContext(Dispatchers.IO) {
        // The request runs in the caller's coroutine, and only the dispatcher changes.
        DeleteDeviceLaunch(mainViewModel, url).invoke(this)
    }.also { outcome ->
        when (outcome) {
            is Success<*> -> withContext(Dispatchers.Main) {
                DeleteSuccessCallback(fragment, onSuccess, null).invoke(this, null)
            }

            is Failure -> withContext(Dispatchers.Main) {
                MainShowToast(fragment, outcome, null).invoke(this, null)
            }
        }
    }
}
}
