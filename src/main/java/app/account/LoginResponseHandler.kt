/*
 * Clears the UserPreferences data source when given a login response; the cast throws if
 * userDataSource() is another type.
 */
package app.account

import app.datastore.UserPreferences
import com.ralterix.android.repository.network.api.ApiResponse

suspend fun AccountRepository.handleLoginResponse(it: ApiResponse<*>) {
	(userDataSource() as UserPreferences).clear()
}
