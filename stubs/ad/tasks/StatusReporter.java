// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;

public final class StatusReporter {
    public static void report(Context context, String name) {
    }
}
