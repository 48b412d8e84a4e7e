// Stand-in for a piece of the Alipay SDK (its business context), which is not compiled here.
package payment;

import android.content.Context;

public class PayCallback {
    public Context context;
    public final StatisticLogger logger = new StatisticLogger();
}
