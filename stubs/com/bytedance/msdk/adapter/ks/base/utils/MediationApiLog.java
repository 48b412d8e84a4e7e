// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), which is not served.
package com.bytedance.msdk.adapter.ks.base.utils;

public final class MediationApiLog {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
