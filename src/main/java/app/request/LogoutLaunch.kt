/*
 * Logs the user out by running LogoutCoroutine through ApiRequestHandler.execute with the view
 * model's request handler, and passes the response to the repository's handleLoginResponse.
 */
package app.request

import app.account.handleLoginResponse
import app.account.LogoutCoroutine
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class LogoutLaunch(private var model: RequestViewModel) {
    /**
     * The scope argument is unused, and the repository is read from the view model on each call.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Pairs LogoutCoroutine with LoginResponseHandler, so the response goes through that
        // handler, tagged ResponseIdentity.USER_INFO_NO_RESULT.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { LogoutCoroutine(repository)() },
            { repository.handleLoginResponse(it) },
            ResponseIdentity.USER_INFO_NO_RESULT
        )
    }
}
