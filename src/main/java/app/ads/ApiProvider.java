package app.ads;

import api.AdApi;
import kotlin.Lazy;
import source.AdDataSource;

public final class ApiProvider implements AdDataSource {
    /**
     * Every getValue call returns the same AdApi this lazy holds.
     */
    public final Lazy apiLazy = com.bumptech.glide.c.u(ApiInitializer.INSTANCE);

    public static final AdApi getApi(ApiProvider apiProvider) {
        return (AdApi) apiProvider.apiLazy.getValue();
    }
}
