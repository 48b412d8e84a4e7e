// Stand-in for the Pangle/GroMore SDK's TTAdSdk (com.bytedance.sdk.openadsdk): keeps the config it is
// given and reports ready once started; it loads and shows no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {}

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Answers success at once when init was called, otherwise fails. */
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    /** The config given to init, or null: lets tests see whether init ran. */
    public static TTAdConfig getConfig() {
        return config;
    }

    /** Forgets init and start, for tests. */
    public static void reset() {
        config = null;
        ready = false;
    }
}
