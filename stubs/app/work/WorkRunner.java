// Stand-in for the Alipay SDK's statistic uploader; the SDK is not compiled here, so nothing is uploaded.
package app.work;

import android.app.Activity;
import android.content.Context;

public final class WorkRunner {
    public static void run(Context context, String keyword) {
    }

    public static boolean handleRecord(Context context, String record) {
        return false;
    }

    public static void report(Context context, Object logger, String tag, String payload) {
    }

    public static void reportStartActivityFailure(Activity activity, Object session, String name) {
    }
}
