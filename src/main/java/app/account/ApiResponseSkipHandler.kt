/*
 * Extension on AccountRepository that answers any ApiResponse it receives by calling refresh().
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.skipApiResponse(it: ApiResponse<*>) {
	refresh()
}
