/*
 * Abstract named task for an okhttp TaskQueue: it keeps a name, a cancelable flag, its owning
 * queue and a next-run time in nanoseconds that starts at -1. toString returns the name.
 */
package task;

import app.util.Preconditions;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class NamedTask {
    public final boolean cancelable;
    public TaskQueue queue;
    public final String name;
    public long nextExecuteNanos;

    public NamedTask(String name, boolean cancelable) {
        Preconditions.checkNotNull(name, "name");
        this.name = name;
        this.cancelable = cancelable;
        this.nextExecuteNanos = -1L;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
