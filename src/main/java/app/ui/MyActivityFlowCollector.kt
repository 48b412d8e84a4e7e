/*
 * Keeps MyActivity's header in step with the view model's user-info flow: MyActivityLoader runs
 * the collector, which hands each value to MyUserInfoBinder.
 */
package app.ui

import com.jalmelin.monitor.ui.main.MyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

internal suspend fun myActivityFlowCollector(activity: MyActivity) {
    // collectLatest cancels a bind still running when a newer value arrives, and it does not
    // return until the flow completes.
    activity.viewModel.value.userInfoFlow.collectLatest { MyUserInfoBinder(activity, null).invoke(it, null) }
}

/** The launch block MyActivity.initData starts: the header follows the stored user. */
class MyActivityLoader(
    private val activity: MyActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = myActivityFlowCollector(activity)
}
