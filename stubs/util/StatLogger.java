// Stand-in for a piece of the Alipay SDK (its statistic logger), which is not compiled here.
package util;

import paybiz.BizContext;

public final class StatLogger {
    public static String stackTraceOf(Throwable error) {
        return android.util.Log.getStackTraceString(error);
    }

    public static void record(BizContext context, String type, String name, String value) {
    }
}
