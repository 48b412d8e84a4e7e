package app.request

import app.account.PaymentOrderJob
import app.account.ResponseIdentity
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域提交支付订单，并返回其结果。
 */
suspend fun requestPaymentOrder(viewModel: RequestViewModel, orderNo: String, payType: String): Any? {
    // A fresh PaymentOrderJob is built inside the lambda each time execute runs it, so no job is
    // shared between orders.
    val repository = viewModel.repository()
    // orderNo and payType go to PaymentOrderJob in that order; ResponseIdentity.PAYMENT_ORDER must stay paired
    // with this job.
    return ApiRequestHandler.execute(repository.requestScope(), { PaymentOrderJob(orderNo, payType, repository)() },
        mapper = ResponseIdentity.PAYMENT_ORDER)
}
