/*
 * Logs in with a mobile number and code through ApiRequestHandler.execute, using the view model's
 * repository and request handler, and passes the response to the repository's handleLoginUserInfo.
 */
package app.request

import app.account.mobileLogin
import app.account.handleLoginUserInfo
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class MobileLoginLaunch(private var model: RequestViewModel,private var mobile:String?,private var code:String?) {
    /**
     * Both mobile and code must be non-null by now, because they are force-unwrapped inside the
     * request block.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Unlike the launches that pass null, this one hands the response to LoginUserInfoHandler,
        // tagged ResponseIdentity.USER_INFO.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.mobileLogin(mobile!!, code!!) },
            { repository.handleLoginUserInfo(it) },
            ResponseIdentity.USER_INFO
        )
    }
}
