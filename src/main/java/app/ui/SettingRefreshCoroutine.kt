package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun settingRefreshCoroutine(activity: SettingActivity) {
    val viewModel = activity.cacheHelper.value
    // Suspends until the refresh finishes, keeping the request off the main thread.
    withContext(Dispatchers.IO) {
        viewModel.refreshUser()
    }
}
