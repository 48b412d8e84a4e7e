// Stand-in for the Alipay SDK's value provider kinds (app/util/ViewExt.kt): holds its kind.
package provider;

public final class ValueProvider {
    public ValueProvider(int kind) {
    }
}
