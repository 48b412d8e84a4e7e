// Stand-in for the Alipay SDK's device info cache; the SDK is not compiled here, so no device info is made.
package c1;

import android.content.Context;

public final class b {
    public static a_2 a;

    public static a_2 a(Context context) {
        return null;
    }
}
