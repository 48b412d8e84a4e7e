// Stand-in for the Alipay SDK's preference store (SharedPreferences by name); the SDK is not compiled here.
package m1;

import android.content.Context;

public final class g {
    public static String b(Context context, String name, String key, String defaultValue) {
        return context.getSharedPreferences(name != null ? name : "alipay_preferences", 0).getString(key, defaultValue);
    }

    public static void d(Context context, String name, String key, String value) {
        context.getSharedPreferences(name != null ? name : "alipay_preferences", 0).edit().putString(key, value).apply();
    }
}
