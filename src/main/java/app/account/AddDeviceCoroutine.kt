/*
 * Sends the given device number to the account API's addDevice call and returns its raw result.
 */
package app.account

import java.util.HashMap

class AddDeviceCoroutine(
    private val deviceNo:String,
    private val repository: AccountRepository
)  {
    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>().apply {
            put("device_no", deviceNo)
        }
        return repository.api().addDevice(params)
    }
}
