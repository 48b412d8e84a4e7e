// Stand-in for the Baidu conversion SDK's session monitor: keeps the session interval; its activity
// callbacks answer and it reports nothing (the conversion service is not rebuilt).
package convert.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holds one shared instance and activity lifecycle callbacks whose bodies are all empty; start
 * only stores the interval and schedules nothing.
 */
public final class SessionMonitor {
    public static final SessionMonitor instance = new SessionMonitor();

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };

    private long intervalMillis;

    public void start(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
