/*
 * Sends the mobile number and code under "mobile" and "code" to api().doMobileLogin and returns
 * its response.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.mobileLogin(mobile: String, code: String): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("mobile",mobile)
	params.put("code",code)
	return api().doMobileLogin(params)
}
