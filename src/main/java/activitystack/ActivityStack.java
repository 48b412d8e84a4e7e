/*
 * Lifecycle callbacks that track activities: each created activity is pushed on a stack and
 * removed when destroyed, and the last resumed one is kept as the current activity until it is
 * destroyed.
 */
package activitystack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the running activities, newest on top, and the one currently resumed.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static ActivityStack instance;

    public Stack<Activity> activities;
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing does not clear this, so it still names the last resumed activity while the app
        // is in the background.
        currentActivity = activity;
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
        // Removes the activity wherever it sits, since activities need not finish in stack order.
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
