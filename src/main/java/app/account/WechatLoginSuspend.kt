/*
 * Sends the given code under "code" to api().doWechatLogin and returns its response.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.wechatLogin(code: String): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("code",code)
	return api().doWechatLogin(params)
}
