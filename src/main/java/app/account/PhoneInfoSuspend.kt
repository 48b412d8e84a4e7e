/*
 * Fetches phone info by sending the fixed values is_use_type "1" and type "service_number_info" to
 * api().getPhone.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.phoneInfo(): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("is_use_type","1")
	params.put("type","service_number_info")
	return api().getPhone(params)
}
