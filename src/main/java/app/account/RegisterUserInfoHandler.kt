/*
 * Casts the response data to UserInfoResponse, saves it in UserPreferences, then calls refresh();
 * both casts throw ClassCastException on another type.
 */
package app.account

import app.datastore.UserPreferences
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse

suspend fun AccountRepository.handleRegisterUserInfo(it: ApiResponse<*>) {
	(userDataSource() as UserPreferences).saveUserInfo(it.data as UserInfoResponse)
	refresh()
}
