/*
 * Long-running loader that watches the stored user info and passes each mapped emission to
 * UserInfoSaver; with collectLatest, a new emission cancels a save that is still running.
 */
package app.auth

import app.datastore.MappingFlow
import app.datastore.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UserLoader(private val crashHandler: CrashHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the caller's scope is cancelled, because the DataStore data flow
        // never completes.
        val data = (crashHandler.accountRepository.userDataSource() as UserPreferences).dataStore.data
        MappingFlow(data, 1).collectLatest(UserInfoSaver(crashHandler))
    }

}
