// Stand-in for a GroMore Kuaishou adapter class, which is not served.
package ks;

import android.content.Context;

public final class ClassLogger {
    public static void log(Context context, String name) {
    }
}
