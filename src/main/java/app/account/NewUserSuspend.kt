/*
 * Requests a new user, sending the device type as a decimal string under "type", so 2 becomes "2".
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.newUser(deviceType: Int): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("type",deviceType.toString())
	return api().getNewUser(params)
}
