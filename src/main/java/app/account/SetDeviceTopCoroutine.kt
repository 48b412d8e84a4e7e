/*
 * Sends a device id with is_top set to "1" to the account API's setDeviceTop call and returns its
 * raw result.
 */
package app.account

import java.util.HashMap

class SetDeviceTopCoroutine(
    private val deviceId:String,
    private val repository: AccountRepository
)  {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>().apply {
            put("id", deviceId)
            put("is_top", "1")
        }
        return repository.api().setDeviceTop(params)
    }
}
