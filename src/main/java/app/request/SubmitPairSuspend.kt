package app.request

import app.account.PaymentOrderJob
import app.account.ResponseIdentity
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域提交支付订单，并返回其结果。
 */
suspend fun submitPairSuspend(viewModel: RequestViewModel, deptId: String, sex: String): Any? {
    val repository = viewModel.repository()
    // deptId and sex go to PaymentOrderJob in that order; the paymentOrder tag must stay paired
    // with this job.
    return ApiRequestHandler.execute(repository.requestScope(), { PaymentOrderJob(deptId, sex, repository)() },
        indentify = ResponseIdentity.PAYMENT_ORDER)
}
