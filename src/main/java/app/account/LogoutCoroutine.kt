/*
 * Calls the account API's doLoginOut endpoint with an empty parameter map and returns its result.
 */
package app.account

import java.util.HashMap

class LogoutCoroutine(private val repository: AccountRepository)  {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>().apply { }
        return repository.api().doLoginOut(params)
    }
}
