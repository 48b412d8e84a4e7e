/*
 * Calls api().endUse with an empty parameter map and returns its response.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.endUse(): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	return api().endUse(params)
}
