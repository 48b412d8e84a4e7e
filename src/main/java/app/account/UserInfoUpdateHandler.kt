/*
 * Casts the response data to UserInfoResponse, saves it in UserPreferences, then calls refresh();
 * a wrong type makes either cast throw.
 */
package app.account

import app.datastore.UserPreferences
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse

suspend fun AccountRepository.handleUserInfoUpdate(it: ApiResponse<*>) {
	(userDataSource() as UserPreferences).saveUserInfo(it.data as UserInfoResponse)
	refresh()
}
