/*
 * Saves the data of a UseInfoBean response into the repository's user data source.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UseInfoBean

class SaveUseInfoJob(var repository: AccountRepository) {
    suspend operator fun invoke(response: ApiResponse<UseInfoBean>){
        // A response with null data throws here, before anything is saved.
        val data = response.data!!
        repository.userDataSource().saveUseInfo(data)
    }
}
