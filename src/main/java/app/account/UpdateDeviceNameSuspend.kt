/*
 * Renames a device by sending its id under "id" and the new name under "name" to
 * api().updateDeviceName.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.updateDeviceName(deviceId: String, deviceName: String): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("id",deviceId)
	params.put("name",deviceName)
	return api().updateDeviceName(params)
}
