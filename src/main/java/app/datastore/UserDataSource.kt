/*
 * The write side of the signed-in user store. Three suspending save calls each take a different
 * server response, and clear removes what has been stored.
 */
package app.datastore

import com.ralterix.android.repository.network.api.model.UseInfoBean
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse

/**
 * Where the signed-in user is kept.
 */
interface UserDataSource {
    suspend fun saveUserInfo(user: UserInfoResponse)

    suspend fun saveUseInfo(userInfoBean: UseInfoBean)

    suspend fun saveUserAssetInfo(assetInfo: UserAssetInfoResponse)

    suspend fun clear()
}
