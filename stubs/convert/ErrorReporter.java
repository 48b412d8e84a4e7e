// Stand-in for the Baidu conversion SDK's entry point ("BDConvert"): holds its config and init time;
// activation sends nothing (the conversion service is not rebuilt).
package convert;

import android.content.Context;
import android.util.Log;

import convertconfig.ConvertConfig;

public final class ErrorReporter {
    public static ConvertConfig config = new ConvertConfig();
    /** -1 until pre-initialised. */
    public static long initTime = -1L;

    public static void activate(Context context) {
        if (config.logEnabled) {
            Log.d("Convert:BDConvert", "activate");
        }
    }
}
