package com.bumptech.glide;

import android.util.Log;

/** The Alipay log helpers f/k (android.util.Log) and, for j, the Alipay statistic stand-in. */
public final class e {
    public static void f(String tag, String message) {
        // Info level, under the caller's tag.
        Log.i(tag, message);
    }

    public static void k(Throwable throwable) {
        // Fixed tag mspl; the whole stack trace goes out at error level.
        Log.e("mspl", Log.getStackTraceString(throwable));
    }

    public static void j(android.app.Activity activity, Object session, String name) {
        app.work.WorkRunner.reportStartActivityFailure(activity, session, name);
    }
}
