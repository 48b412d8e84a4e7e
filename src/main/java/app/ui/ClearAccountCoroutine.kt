/*
 * Logout step that SettingDialogAction launches: it clears the stored user through the settings
 * view model on the IO dispatcher.
 */
package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.request.clearStoredUser

internal suspend fun logOut(activity: SettingActivity) {
    val viewModel = activity.viewModel.value
    withContext(Dispatchers.IO) {
        clearStoredUser(viewModel)
    }
}
