// Stand-in for the Alipay SDK's device info (d is its UTDID); the SDK is not compiled here.
package c1;

public final class a_2 {
    public String d;
}
