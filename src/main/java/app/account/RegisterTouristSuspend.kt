/*
 * Calls api().doRegisterTourist with an empty parameter map and returns the response unchanged.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.registerTourist(): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	return api().doRegisterTourist(params)
}
