package adutil

import android.net.ConnectivityManager
import android.net.Network

/**
 * Network callback of the ad layer: knows whether an internet network (cellular or Wi-Fi) is up.
 */
object NetworkUtils : ConnectivityManager.NetworkCallback() {

    /**
     * Written by the connectivity callbacks and read from other threads. It stays false until the
     * first onAvailable.
     */
    @Volatile
    var isAvailable: Boolean = false
        private set

    override fun onAvailable(network: Network) {
        isAvailable = true
        AdLogger.log("NetworkUtils", "network available.")
    }

    override fun onLost(network: Network) {
        isAvailable = false
        AdLogger.log("NetworkUtils", "network lost.")
    }
}
