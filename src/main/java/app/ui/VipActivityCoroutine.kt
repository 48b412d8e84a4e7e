package app.ui

import app.network.Failure
import app.network.Success
import app.request.AwaitPendingRequests
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VipActivityCoroutine(activity: VipActivity) {

    // The pending requests are awaited on IO, and either outcome is handled back on the main
    // thread.
    val model = activity.viewModel
    withContext(Dispatchers.IO) {
        AwaitPendingRequests(model)
    }.also { outcome ->
        when (outcome) {
            is Success -> withContext(Dispatchers.Main) {
                VipAssetUpdater(outcome, activity)
            }

            is Failure -> withContext(Dispatchers.Main) {
                VipPaySuccessToast(activity)
            }
        }
    }
}
