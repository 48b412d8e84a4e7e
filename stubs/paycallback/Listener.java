// Stand-in for a piece of the Alipay SDK (its result listener), which is not compiled here.
package paycallback;

public interface Listener {
}
