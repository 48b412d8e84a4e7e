package app.ui

import com.jalmelin.monitor.ui.main.MyActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun myActivityFlowCollector(activity: MyActivity) {
    // collectLatest cancels binding of an older user info value once a newer one is emitted.
    activity.viewModel.value.userInfoFlow.collectLatest(MyUserInfoBinder(activity))
}
