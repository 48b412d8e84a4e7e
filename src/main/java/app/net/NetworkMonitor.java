/*
 * Contract for checking internet reachability and ending monitoring; ConnectivityNetworkMonitor
 * implements it over ConnectivityManager.
 */
package app.net;

public interface NetworkMonitor {
    boolean isConnected();

    void shutdown();
}
