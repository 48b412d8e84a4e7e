/*
 * Puts the product id and pay type into a parameter map, passes it to the account API's
 * createOrder call and returns its raw result.
 */
package app.account

import java.util.HashMap

class CreateOrderCoroutine(
    private val productId:String,
    private val payType:String,
    private val repository:AccountRepository
)  {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String,String>().apply {
            put("productId",productId)
            put("payType",payType)
        }
        return repository.api().createOrder(params)
    }
}
