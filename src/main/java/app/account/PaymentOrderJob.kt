/*
 * Sends the order number and pay type to the repository API's payment-order call and returns its
 * untyped result.
 */
package app.account

import java.util.HashMap

class PaymentOrderJob(var orderNo:String,var payType:String,var repository: AccountRepository?) {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        params["payType"] = payType
        // A null repository throws NullPointerException before any request is made.
        return repository!!.api().paymentOrder(params)
    }
}
