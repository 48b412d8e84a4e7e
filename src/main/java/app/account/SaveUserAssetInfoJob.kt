/*
 * Saves the data of a UserAssetInfoResponse into the repository's user data source.
 */
package app.account

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse

class SaveUserAssetInfoJob(var repository: AccountRepository) {
    suspend operator fun invoke(response: ApiResponse<UserAssetInfoResponse>){
        // A response with null data throws NullPointerException here, so nothing gets saved.
        val data = response.data!!
        repository.userDataSource().saveUserAssetInfo(data)
    }
}
