/*
 * Thread pool with no core threads and no thread limit. Idle threads end after 60 seconds.
 */
package task;


import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public final ThreadPoolExecutor executor;

    public TaskExecutor(ThreadFactory threadFactory) {
        // A SynchronousQueue holds no tasks, so each submit goes either to an idle thread or to a
        // newly created one.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
