// Stand-in for the Alipay SDK's Base64 helper (app/util/ViewExt.kt): hands on to java.util.Base64.
package codec;

import java.util.Base64;

public final class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
