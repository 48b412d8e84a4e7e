/*
 * Puts the page index and page size under "page" and "pageSize", then returns the response from
 * api().getDeviceList.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.deviceList(pageIndex: String,pageSize: String): ApiResponse<*> {
	val params = hashMapOf<String, String>()
	
	params.put("page",pageIndex)
	params.put("pageSize",pageSize)
	return api().getDeviceList(params)
}
