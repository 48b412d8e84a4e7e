package activity;

import android.app.Activity;

/** Unidentified holder of the activity that TaskDispatcher kind 2 finishes (nothing in the tree builds that kind). */
public final class ActivityRef {
    /**
     * Holds a strong reference to the activity until it is set to something else.
     */
    public Activity activity;
}
