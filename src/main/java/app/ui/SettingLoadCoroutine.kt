/*
 * Keeps SettingActivity in step with the view model's pay state. Each value from payStateFlow goes
 * to TouristLoginExit, and collectLatest cancels a still-running handler when a newer value
 * arrives.
 */
package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

suspend fun settingLoadCoroutine(activity: SettingActivity) {
    val vm = activity.viewModel.value as RequestViewModel
    vm.payStateFlow.collectLatest { TouristLoginExit(activity, null).invoke(it, null) }
}

/** The launch block SettingActivity.initData starts (settingLoadCoroutine). */
class SettingLoadCoroutine(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The call suspends for as long as the flow collection runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = settingLoadCoroutine(activity)
}
