// Stand-in for the Alipay SDK's string and byte helpers; the SDK is not compiled here.
package z0;

import android.text.TextUtils;

public final class c {
    public static boolean b(String value) {
        return TextUtils.isEmpty(value);
    }

    public static byte[] f(byte[] data) {
        return data;
    }
}
