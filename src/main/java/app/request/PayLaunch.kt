package app.request

import app.account.mobileLogin
import app.account.handleLoginUserInfo
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class PayLaunch(private var model: RequestViewModel,private var orderNo:String?,private var payType:String?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Unlike the launches that pass null, this one hands the response to LoginUserInfoHandler,
        // tagged userInfoSecond.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.mobileLogin(orderNo!!, payType!!) },
            { repository.handleLoginUserInfo(it) },
            ResponseIdentity.USER_INFO
        )
    }
}
