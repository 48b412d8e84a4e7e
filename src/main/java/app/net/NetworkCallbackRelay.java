/*
 * Relays platform network callbacks to one target whose type must match kind.
 * ConnectivityNetworkMonitor builds a relay of kind 0 with itself as the target, so its
 * refreshNetworkState runs with true on availability and false on loss. The target is cast inside
 * each callback, so a target of the wrong type fails with ClassCastException only when the first
 * event arrives, not at construction.
 */
package app.net;

import android.net.ConnectivityManager;
import android.net.Network;

import com.bumptech.glide.manager.ConnectivityMonitor;

import com.bumptech.glide.util.Util;

/**
 * Forwards network callbacks. Kind 0 handles them directly on the callback thread, and any other
 * kind posts the change to the target listener on the main thread.
 */
public final class NetworkCallbackRelay extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkCallbackRelay(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                ConnectivityNetworkMonitor.refreshNetworkState ( (ConnectivityNetworkMonitor) this.target, network, true);
                return;
            default:

                // The lambda reads this.target when the main thread runs it, not when the callback
                // fires.
                Runnable task = () -> ((ConnectivityMonitor.ConnectivityListener) this.target).onConnectivityChanged(true);
                Util.postOnUiThread(task);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                ConnectivityNetworkMonitor.refreshNetworkState ( (ConnectivityNetworkMonitor) this.target, network, false);
                return;
            default:
                Runnable task = () -> ((ConnectivityMonitor.ConnectivityListener) this.target).onConnectivityChanged(false);
                Util.postOnUiThread(task);
                return;
        }
    }
}
