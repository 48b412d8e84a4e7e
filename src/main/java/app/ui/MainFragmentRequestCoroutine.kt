package app.ui

import app.network.Failure
import app.network.Success
import app.request.QueryOrderLaunch
import com.jalmelin.monitor.ui.main.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragmentRequestCoroutine(
    fragment: MainFragment,
    url: String,
    onSuccess: () -> Unit
) {

    // The view model is read on the caller's thread. Only the request runs on IO, and both
    // outcomes return to Main for UI work.
    val mainViewModel = fragment.viewModel
    withContext(Dispatchers.IO) {
        QueryOrderLaunch(mainViewModel, url)
    }.also { outcome ->
        when (outcome) {
            is Success -> withContext(Dispatchers.Main) {
                DeleteSuccessCallback(fragment, onSuccess)
            }

            is Failure -> withContext(Dispatchers.Main) {
                MainShowToast(fragment, outcome)
            }
        }
    }
}
