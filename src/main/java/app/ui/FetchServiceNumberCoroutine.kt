/*
 * Fetches the service phone number on the IO dispatcher and stores it in the fragment's phone
 * field, then starts dialing from the caller's context.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.requestServiceNumber
import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse
import com.jalmelin.monitor.ui.main.UserInfoFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInfoFragment.fetchServiceNumber() {
    // Fallback used when the request fails or returns a null or empty number.
    val phoneNum =   "4001234567"
    // launchDialPhone runs on both paths, so the view is updated even after a failure.
    when (val result = withContext(Dispatchers.IO) { requestServiceNumber(viewModel.value as RequestViewModel) }) {
        is Success<*> -> { phone = (result.data as GetServiceNumberResponse).info.service_number?.takeIf { it.isNotEmpty() } ?: phoneNum; UserInfoFragment.launchDialPhone(this) }
        is Failure -> { phone = phoneNum; UserInfoFragment.launchDialPhone(this) }
    }
}
