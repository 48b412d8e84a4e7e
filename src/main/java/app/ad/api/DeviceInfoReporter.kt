package app.ad.api

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Keeps the device ids the reports carry. */
object DeviceInfoReporter {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun saveOaid(oaid: String) {
        // Overwrites any oaid stored before. Nothing in this body suspends.
        AdLocalCache.INSTANCE.oaid = oaid
    }

    /** The ids are written through at once, so there is nothing left to flush. */
    fun flush() {}
}
