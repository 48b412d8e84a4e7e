package app.netcheck;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

/**
 * Holds an activity's pending activity-result callback: BaseActivity's result launcher hands the
 * result to it, and it is cleared once used.
 */
public final class ActivityResultCallbackHolder {
    /**
     * Null when no result is awaited; assigning again replaces any earlier callback.
     */
    public Function1<ActivityResult, ?> value;
}
