// Stand-in for the Alipay SDK's store holder (built by app/util/AppUtils.kt getInstance): keeps the
// context and api key it was built with.
package app.store;

import android.content.Context;

public final class StoreHolder {
    public static StoreHolder instance;
    public final Context context;
    public final String apiKey;

    public StoreHolder(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }
}
