/*
 * Runs an Alipay payment off the calling thread and posts its outcome as an AliPayResultEvent on
 * the default EventBus. The payment runs in an async block on Dispatchers.IO within the caller's
 * scope, and invoke suspends until its result map arrives.
 */
package app.request

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.ralterix.android.repository.network.api.model.PaymentOrderResponse

import app.event.AliPayResultEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.greenrobot.eventbus.EventBus

class AlipayResultHandler(private var activity: FragmentActivity, private var response: PaymentOrderResponse) {

    suspend operator fun invoke(scope: CoroutineScope){
        val deferred: kotlinx.coroutines.Deferred<Map<String, String>> =
            scope.async(Dispatchers.IO) {
                val payment = AlipayPayment(activity, response)
                payment()
            }
        val result = deferred.await()
        Log.e("xgx-alipay", result.toString())
        // A missing resultStatus becomes an empty string, so it counts as a failure.
        val resultStatus = result.get("resultStatus")?: ""
        if ("9000" == resultStatus) {
            //支付成功
            EventBus.getDefault().post(AliPayResultEvent(true,""))
        } else {
            //支付失败
            val resultInfo = result.get("memo") ?:""
            // On failure, the event carries the memo entry, or an empty string if there is none.
            EventBus.getDefault().post(AliPayResultEvent(false,resultInfo))
        }
    }
}
