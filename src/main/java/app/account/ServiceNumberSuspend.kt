/*
 * Requests the service number with the fixed values is_use_type "1" and type "service_number",
 * held in a String-to-Any map.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.serviceNumber(): ApiResponse<*> {
	val params = hashMapOf<String, Any>()
	
	params.put("is_use_type","1")
	params.put("type","service_number")
	return api().getServiceNumber(params)
}
