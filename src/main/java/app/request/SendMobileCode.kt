package app.request

import app.account.ResponseIdentity
import app.account.SendMobileCodeCoroutine
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域发送手机验证码，并返回其结果。
 */
suspend fun sendMobileCode(viewModel: RequestViewModel, mobile: String): Any? {
    // The number is not checked or trimmed here, so an empty string still goes to
    // SendMobileCodeCoroutine as it is.
    val repository = viewModel.repository()
    // mobile is passed unchanged to SendMobileCodeCoroutine; the result is tagged
    // ResponseIdentity.NO_RESULT, so keep that pairing.
    return ApiRequestHandler.execute(repository.requestScope(), { SendMobileCodeCoroutine(mobile, repository)() },
        mapper = ResponseIdentity.NO_RESULT)
}
