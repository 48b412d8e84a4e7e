// Stand-in for the Alipay SDK's result callback type (app/util/ViewExt.kt).
package callback;

public interface ResultCallback {
}
