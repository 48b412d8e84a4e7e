// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import android.content.Context;

public final class InitRecorder {
    public static void record(Context context, String name) {
    }
}
