// Stand-in for the GroMore Kuaishou adapter's ad event callback, which is not served.
package ks.adapter.ad;

public interface KsAdEventDispatcher {
    void notifyOnClickAd();

    void notifyOnShowAd();

    void notifyOnVideoStart();

    void notifyOnVideoError(int code, String message);

    void notifyOnVideoComplete();
}
