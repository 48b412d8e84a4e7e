package app.datastore

/**
 * Gives this installation's device id, creating it on first use.
 */
interface DeviceIdContract {
    /**
     * Suspends for the store read and, on first use, the write.
     */
    suspend fun getOrCreateDeviceId(): String
}
