/*
 * Requests the user's asset info through the repository's API, sending an empty parameter map.
 */
package app.account

import java.util.HashMap

class FetchUserAssetInfoJob(var repository: AccountRepository) {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>()
        return repository.api().getUserAssetInfo(params)
    }
}
