/*
 * Logs in with a code through ApiRequestHandler.execute, using the view model's repository and
 * request handler, and passes the response to the repository's handleUserInfoUpdate.
 */
package app.request

import app.account.ResponseIdentity
import app.account.wechatLogin
import app.account.handleUserInfoUpdate
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class WechatLoginLaunch(private var model: RequestViewModel, private var code:String?) {
    /**
     * A null code throws NullPointerException inside the request block, not when the object is
     * constructed.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // The response from WechatLoginSuspend is passed to UserInfoUpdateHandler and tagged
        // ResponseIdentity.USER_INFO_DATA.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.wechatLogin(code!!) },
            { repository.handleUserInfoUpdate(it) },
            ResponseIdentity.USER_INFO_DATA
        )
    }
}
