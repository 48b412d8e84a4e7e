package app.net;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.util.Preconditions;

import coil.network.NetworkObserver;

import coil.util.SystemCallbacks;

/**
 * Watches networks with the internet capability and notifies the holder after every change. The callback is
 * registered in the constructor and stays live until shutdown.
 */
public final class ConnectivityNetworkMonitor implements NetworkMonitor {
    public final NetworkObserver.Listener listener;
    public final ConnectivityManager connectivityManager;
    public final NetworkCallbackRelay networkCallback;

    public ConnectivityNetworkMonitor(ConnectivityManager connectivityManager, NetworkObserver.Listener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        this.networkCallback = new NetworkCallbackRelay(this, 0);
        // Registering here means callbacks can arrive before the caller has stored this monitor.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
    }

    /**
     * Scans every network for one that still offers the internet capability. On loss, the changed network is
     * skipped, because it may still be listed. On gain, reaching the changed network ends the scan
     * at once.
     */
    public static final void refreshNetworkState(ConnectivityNetworkMonitor monitor, Network network, boolean available) {
        Network[] allNetworks = monitor.connectivityManager.getAllNetworks();
        int length = allNetworks.length;
        int i = 0;
        // Stops at the first network that counts as online
        while (true) {
            if (i >= length) {
                break;
            }
            Network candidate = allNetworks[i];
            // On loss, a changed network that is still listed is passed over instead of being
            // checked.
            if (Preconditions.areEqual(candidate, network)) {
                if (available) {
                    break;
                }
            } else {
                NetworkCapabilities networkCapabilities = monitor.connectivityManager.getNetworkCapabilities(candidate);
                if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    break;
                }
            }
            i++;
        }
        // The scan result is not used. The listener is notified whenever its reference is empty,
        // whatever the outcome.
        SystemCallbacks listener = (SystemCallbacks) monitor.listener;
        if (listener.getImageLoader$coil_base_release().get() == null) {
            listener.shutdown();
        }
    }

    @Override
    public final boolean isConnected() {
        // Returns false when no networks are listed or none reports the internet capability.
        boolean connected = false;
        Network[] allNetworks = this.connectivityManager.getAllNetworks();

        int length = allNetworks.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            // Capabilities can be null for a network that disappeared after the list was taken.
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(allNetworks[i]);
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                connected = true;
                break;
            }
            i++;
        }
        return connected;
    }

    @Override
    public final void shutdown() {
        // Must be called exactly once. Unregistering a callback that is not registered throws.
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
