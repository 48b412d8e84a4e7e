// Stand-in for a piece of the Alipay SDK (its pay result text), which is not compiled here.
package payresult;

public final class ResultBuilder {
    public static String build() {
        return "";
    }
}
