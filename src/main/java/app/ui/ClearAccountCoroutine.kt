package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.request.clearStoredUser

internal suspend fun clearAccountCoroutine(activity: SettingActivity) {
    val viewModel = activity.cacheHelper.value
    // Suspends until the account requests finish on the IO dispatcher.
    withContext(Dispatchers.IO) {
        clearStoredUser(viewModel)
    }
}
