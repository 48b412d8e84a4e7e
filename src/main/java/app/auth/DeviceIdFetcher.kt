/*
 * Suspend function object that looks up DeviceIdContract in the held Koin scope and returns its
 * getOrCreateDeviceId() result.
 */
package app.auth

import app.datastore.DeviceIdContract
import kotlinx.coroutines.CoroutineScope

class DeviceIdFetcher(private val scope: org.koin.core.scope.Scope) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(coroutineScope: CoroutineScope): String? =
        scope.get<DeviceIdContract>().getOrCreateDeviceId()
}
