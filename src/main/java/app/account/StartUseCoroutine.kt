/*
 * Calls the account API's startUse endpoint with an empty parameter map and returns its result.
 */
package app.account

import java.util.HashMap

class StartUseCoroutine(private val repository: AccountRepository) {

    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>().apply {}
        return repository.api().startUse(params)
    }

}
