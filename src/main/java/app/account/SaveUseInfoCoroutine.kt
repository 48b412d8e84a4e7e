/*
 * Saves a response's use-info payload into the user preferences.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UseInfoBean
import app.datastore.UserPreferences

class SaveUseInfoCoroutine(
    private val repository: AccountRepository
)  {
    /**
     * Both casts throw if the data source is not UserPreferences or the data is not a UseInfoBean.
     */
    suspend operator fun invoke(response: ApiResponse<*>) {
        (repository.userDataSource() as UserPreferences).saveUseInfo(response.data as UseInfoBean)
    }
}
