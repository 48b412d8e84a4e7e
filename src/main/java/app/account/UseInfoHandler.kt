/*
 * Casts the response data to UseInfoBean and stores it in UserPreferences; unlike the user-info
 * handlers, no refresh() follows.
 */
package app.account

import app.datastore.UserPreferences
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UseInfoBean

suspend fun AccountRepository.handleUseInfo(it: ApiResponse<*>) {
	(userDataSource() as UserPreferences).saveUseInfo(it.data as UseInfoBean)
}
