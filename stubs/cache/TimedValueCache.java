// Stand-in for the Alipay SDK's timed value cache (app/util/ViewExt.kt): it loads nothing and
// caches nothing, so every read answers null.
package cache;

import java.util.concurrent.TimeUnit;

public final class TimedValueCache {
    public static Object get(int kind, long ttl, TimeUnit ttlUnit, Object provider, Object loader, boolean async,
                             long timeout, TimeUnit timeoutUnit, Object callback, boolean cacheNull) {
        return null;
    }
}
