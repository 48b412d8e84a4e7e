/*
 * Runs the VIP purchase as two chained network calls on the IO dispatcher: createOrder, then
 * paymentOrder with the returned order number. Only when both succeed is the payment response
 * passed on to WeChat or Alipay, according to activity.selectedPayMethod. A Failure at either step
 * shows a toast instead.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ralterix.android.repository.network.api.model.CreateOrderResponse
import com.ralterix.android.repository.network.api.model.PaymentOrderResponse
import com.ralterix.android.repository.network.api.model.VipListBean
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.request.AlipayResultHandler
import app.network.Failure
import app.network.Success
import app.util.showToast

/**
 * Creates an order for the chosen VIP plan and starts its payment.
 */
internal suspend fun payVip(
    activity: VipActivity,
    bean: VipListBean
) {
    val vm = activity.viewModel
    withContext(Dispatchers.IO) {
        vm.createOrder(bean.id.toString(), activity.selectedPayMethod.toString())
    }.apply {
        // A result that is neither Success nor Failure falls through silently, with no toast and
        // no payment.
        if (this is Success<CreateOrderResponse>) {
            withContext(Dispatchers.IO) {
                vm.paymentOrder(this@apply.value.order_no.toString(), activity.selectedPayMethod.toString())
            }.apply {
                if (this is Success<PaymentOrderResponse>) {
                    activity.run {
                        // If the selected method matches neither payMethodWeChat nor payMethodAli,
                        // nothing happens after both calls succeed.
                        if (selectedPayMethod == payMethodWeChat) {
                            viewModel.payWithWeChat(this@apply.value)
                        } else if (selectedPayMethod == payMethodAli) {
                            val response = this@apply.value
                            // The Alipay handler runs in the view model's scope rather than the
                            // caller's, and it receives that scope as its argument.
                            viewModel.viewModelScope.launch {
                                AlipayResultHandler(activity, response)(this)
                            }
                        }
                    }
                } else if (this is Failure) {
                    activity.showToast("发起订单支付失败")
                }
            }
        } else if (this is Failure) {
            activity.showToast("订单创建失败")
        }
    }

}
