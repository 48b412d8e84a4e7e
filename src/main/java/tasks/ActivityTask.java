/*
 * Holds a task chain until the activity is resumed: run advances at once when the lifecycle is
 * already at least RESUMED, otherwise it waits for onResume through an observer.
 */
package tasks;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Waits until the activity is in the foreground (resumed), then goes on with the chain. */
public final class ActivityTask implements Task {
    public final Activity activity;

    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        return !activity.isFinishing();
    }

    @Override
    public void run(TaskChain chain) {
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            chain.next();
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                // The observer removes itself first, so a later resume cannot call next() a second
                // time.
                lifecycle.removeObserver(this);
                chain.next();
            }
        });
    }
}
