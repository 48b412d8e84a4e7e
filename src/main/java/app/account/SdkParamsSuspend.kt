/*
 * Passes the given key under "name" to api().getSdkParams and returns its response.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.sdkParams(key: String): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("name",key)
	return api().getSdkParams(params)
}
