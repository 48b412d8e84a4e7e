// Stand-in for the Alipay SDK's preference store (app/util/ViewExt.kt): SharedPreferences by name.
package storage;

import android.content.Context;

/**
 * Private SharedPreferences strings; a null name means alipay_prefs.
 */
public final class PrefsStore {
    public static String getString(Context context, String name, String key, String fallback) {
        return context.getSharedPreferences(name == null ? "alipay_prefs" : name, Context.MODE_PRIVATE).getString(key, fallback);
    }

    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name == null ? "alipay_prefs" : name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
