// Stand-in for a piece of the Alipay SDK (its background statistic stash), which is not compiled
// here: appends the formatted record as the synchronous path does.
package task;

import android.content.Context;

import app.util.SystemUtils;
import payment.PayCallback;

public final class StashTask implements Runnable {
    private final Context context;
    private final PayCallback callback;
    private final String tag;
    private final String payload;

    public StashTask(Context context, PayCallback callback, String tag, String payload) {
        this.context = context;
        this.callback = callback;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public void run() {
        SystemUtils.appendStatRecord(context, callback.logger.format(tag), payload);
    }
}
