/*
 * Suspend function that reads the current UserInfo from the user DataStore and returns its token,
 * or null when no info is stored. Only the first mapped emission is taken, so each call returns
 * the value stored at that moment.
 */
package app.auth

import com.ralterix.android.repository.network.api.model.UserInfo
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.datastore.MappingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.koin.core.scope.Scope

class TokenFetcher(private val scope: Scope) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(coroutineScope: CoroutineScope): String? {
        // The registered UserDataSource must be UserPreferences, or this cast throws.
        val data = (scope.get<UserDataSource>() as UserPreferences).dataStore.data
        val info: UserInfo? = MappingFlow(data, 1).first()
        return info?.token
    }

}
