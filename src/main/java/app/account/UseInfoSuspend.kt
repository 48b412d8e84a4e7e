/*
 * Fetches use info by calling api().getUseInfo with an empty parameter map.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.useInfo(): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	return api().getUseInfo(params)
}
