package app.request

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.ralterix.android.repository.network.api.model.PaymentOrderResponse

/**
 * Hands the server's Alipay order string to the Alipay SDK (PayTask.payV2) and returns its result map.
 */
class AlipayPayment(private val activity: Activity, private val response: PaymentOrderResponse) {
    /**
     * A null payData becomes an empty order string. payV2 blocks until Alipay answers, so it must
     * not run on the main thread.
     */
    operator fun invoke(): Map<String, String> = PayTask(activity).payV2(response.payData?.toString() ?: "", true)
}
