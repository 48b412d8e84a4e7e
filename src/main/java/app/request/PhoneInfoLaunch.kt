package app.request

import app.account.phoneInfo
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class PhoneInfoLaunch(private var model: RequestViewModel) {
    /**
     * The scope argument is ignored. With no handler, the caller gets back exactly what execute
     * returns, so it must check the type.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // PhoneInfoSuspend takes no parameters; no response handler is given, and the result is
        // tagged ResponseIdentity.PHONE.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.phoneInfo() },
            null,
            ResponseIdentity.PHONE
        )
    }
}
