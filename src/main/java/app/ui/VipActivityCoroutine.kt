/*
 * Waits for the view model's pending requests on the IO dispatcher, then switches to the main
 * thread. A Success updates the VIP assets through VipAssetUpdater, and a Failure runs
 * VipPaySuccessToast.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.awaitPendingRequests
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VipActivityCoroutine(activity: VipActivity) {

    // viewModel is read on the caller's thread before the dispatcher changes.
    val model = activity.viewModel
    withContext(Dispatchers.IO) {
        awaitPendingRequests(model)
    }.also { outcome ->
        when (outcome) {
            is Success<*> -> withContext(Dispatchers.Main) {
                VipAssetUpdater(outcome, activity, null).invoke(this, null)
            }

            is Failure -> withContext(Dispatchers.Main) {
                VipPaySuccessToast(activity, null).invoke(this, null)
            }
        }
    }
}
