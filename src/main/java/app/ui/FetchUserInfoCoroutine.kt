/*
 * Logs out by clearing the stored user through the request view model on the IO dispatcher.
 */
package app.ui

import app.request.clearStoredUser
import com.jalmelin.monitor.ui.main.UserInfoFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInfoFragment.logOut() { withContext(Dispatchers.IO) { clearStoredUser(viewModel.value as RequestViewModel) } }
