// Stand-in for a piece of the Alipay SDK (its result callback), which is not compiled here.
package payapp;

public interface Callback {
    void onResult(String result);
}
