/*
 * Asks the account API to delete one device by its id and returns the call's raw result.
 */
package app.account

import java.util.HashMap

class DeleteDeviceCoroutine(
    private val deviceId:String,
    private val repository:AccountRepository
)  {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>().apply {
            put("id", deviceId)
        }
        return repository.api().deleteDevice(params)
    }
}
