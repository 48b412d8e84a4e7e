package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun cancelAccount(activity: SettingActivity) {
    val viewModel = activity.viewModel.value
    // Suspends until the account is cancelled, keeping the request off the main thread.
    withContext(Dispatchers.IO) {
        viewModel.cancelAccount()
    }
}
