// Stand-in for the Alipay SDK's key derivation (app/util/ViewExt.kt): derives nothing and hands the
// bytes back, so the SDK's local encryption helpers fail and answer null as they do on any error.
package crypto;

public final class KeyDerivation {
    public static byte[] derive(byte[] seed) {
        return seed;
    }
}
