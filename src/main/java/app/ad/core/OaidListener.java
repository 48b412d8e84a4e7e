package app.ad.core;

/**
 * Receives the oaid OaidHelper read, or null.
 */
public interface OaidListener {
    /**
     * Implementations must handle a null oaid as well as a value.
     */
    void onOaidLoaded(String oaid);
}
