package app.account

import app.datastore.UserDataSource
import app.network.ApiRequestHandler
import app.network.LoadResult
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse
import com.ralterix.android.repository.network.api.service.Api
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The account and device repository: the backend Api, the stored user and the request handler
 * that every call goes through.
 */
class AccountRepository : KoinComponent {

    private val api: Api by inject()

    private val userDataSource: UserDataSource by inject()

    private val requestHandler: ApiRequestHandler by inject()

    fun api(): Api = api

    fun userDataSource(): UserDataSource = userDataSource

    /**
     * Returns the same object as userDataSource(); these are two names for one source.
     */
    fun preferences(): UserDataSource = userDataSource

    internal fun requestHandler(): ApiRequestHandler = requestHandler

    /**
     * Returns the same handler as requestHandler().
     */
    internal fun requestScope(): ApiRequestHandler = requestHandler

    /**
     * Reloads the user from customer/info and stores it.
     */
    suspend fun refresh() {
        val response = api.getUserInfo(HashMap())
        val user = response.data
        // On failure or missing data the stored user stays as it was. Exceptions from the call are
        // not caught here.
        if (response.isSuccessful && user != null) {
            userDataSource.saveUserInfo(user)
        }
    }

    /**
     * Reloads the user's assets (VIP, counts) from customer/asset, stores them and returns them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitPending(): LoadResult<*> =
        ApiRequestHandler.execute(
            requestHandler,
            { FetchUserAssetInfoJob(this)() },
            { SaveUserAssetInfoJob(this)(it as ApiResponse<UserAssetInfoResponse>) },
            ResponseIdentity.USER_ASSET_INFO
        )

    /**
     * Claims the new-user gift of the given type, then reloads the user.
     */
    suspend fun paymentConfig(productId: Int): LoadResult<*> =
        ApiRequestHandler.execute(requestHandler, { newUser(productId) }, { skipApiResponse(it) }, ResponseIdentity.EMPTY_RESULT)
}
