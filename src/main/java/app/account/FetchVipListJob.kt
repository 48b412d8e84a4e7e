/*
 * Fetches the VIP list through the repository's API with empty parameters; throws if the
 * repository is null.
 */
package app.account

import java.util.HashMap

class FetchVipListJob(var repository: AccountRepository?) {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>()
        return repository!!.api().getVipList(params)
    }
}
