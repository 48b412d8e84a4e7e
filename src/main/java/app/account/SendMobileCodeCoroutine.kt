/*
 * Passes the mobile number to the account API's sendMobileCode call and returns its raw result.
 */
package app.account

import java.util.HashMap

class SendMobileCodeCoroutine(
    private val mobile:String,
    private val repository:AccountRepository
)  {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>().apply {
            put("mobile", mobile)
        }
        return repository.api().sendMobileCode(params)
    }
}
