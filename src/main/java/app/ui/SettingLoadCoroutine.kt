package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun settingLoadCoroutine(activity: SettingActivity) {
    val vm = activity.viewModel.value as RequestViewModel
    // This suspends while the flow runs. collectLatest cancels an unfinished block when a newer
    // pay state arrives.
    vm.payStateFlow.collectLatest(SettingPayCollector(activity))
}
