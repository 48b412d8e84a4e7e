/*
 * Reacts to VipActivity events. A paid VipEventPaid waits for pending requests on the IO
 * dispatcher, then on the main thread runs VipPaySuccessJob with the asset result, or
 * VipPaySuccess on failure. A VipEventError shows its message and refreshes the WeChat state.
 */
package app.ui

import com.jalmelin.monitor.ui.main.VipActivity
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import app.event.VipEvent
import app.event.VipEventError
import app.event.VipEventPaid
import app.network.Failure
import app.network.LoadResult
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import app.network.Success
import app.request.awaitPendingRequests
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun vipEventCoroutine(event: VipEvent, activity: VipActivity) {
    // Event types other than these two reach the empty else branch and are ignored.
    when (event) {
        is VipEventPaid -> {
            // An unpaid event stops here, before any request is made.
            if (!event.paid) return

            val requestViewModel = (activity.viewModel as RequestViewModel)
            val result = withContext(Dispatchers.IO) { awaitPendingRequests(requestViewModel) }
            if (result is Success<*>) {
                withContext(
                    Dispatchers.Main,
                    { VipPaySuccessJob(result as LoadResult<UserAssetInfoResponse>, activity, null).invoke(this, null) })
            } else if (result is Failure) {
                withContext(
                    Dispatchers.Main,
                    { VipPaySuccess(activity, null).invoke(this, null) })
            }
        }
        is VipEventError -> {
            AppUtils.showToast(activity, event.message)
            (activity.viewModel as RequestViewModel).refreshWeChatState()
        }
        else -> {
        }
    }
}
