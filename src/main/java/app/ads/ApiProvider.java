/*
 * Holds one lazily built AdApi per provider; getApi casts that value, creating it through
 * ApiInitializer on first access.
 */
package app.ads;

import api.AdApi;
import kotlin.Lazy;
import source.AdDataSource;
import kotlin.LazyKt;

public final class ApiProvider implements AdDataSource {
    public final Lazy apiLazy = LazyKt.lazy(ApiInitializer.INSTANCE);

    public static final AdApi getApi(ApiProvider apiProvider) {
        return (AdApi) apiProvider.apiLazy.getValue();
    }
}
