/*
 * Casts the response data to UserInfoResponse and saves it in UserPreferences, then calls
 * refresh(); either cast throws ClassCastException on another type.
 */
package app.account

import app.datastore.UserPreferences
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse

suspend fun AccountRepository.handleLoginUserInfo(it: ApiResponse<*>) {
	(userDataSource() as UserPreferences).saveUserInfo(it.data as UserInfoResponse)
	refresh()
}
