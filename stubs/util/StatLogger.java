// Stand-in for a piece of the Alipay SDK (its statistic logger), which is not compiled here.
package util;

import paybiz.BizContext;

public final class StatLogger {
    public static String stackTraceOf(Throwable error) {
        java.io.StringWriter writer = new java.io.StringWriter();
        if (error != null) {
            error.printStackTrace(new java.io.PrintWriter(writer));
        }
        return writer.toString();
    }

    public static void record(BizContext context, String type, String name, String value) {
    }
}
