/*
 * Runnable worker loop for an okhttp TaskRunner. It takes tasks from the runner one at a time and
 * runs them, and it returns once the runner gives no task. It times and logs each run only when
 * the runner's logger accepts FINE. If a task throws, the worker puts itself back on the backend
 * so that the queue keeps being served, then rethrows.
 */
package task;

import app.util.Preconditions;

import java.util.logging.Level;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.concurrent.TaskLoggerKt;

public final class TaskWorker implements Runnable {
    public final TaskRunner runner;

    public TaskWorker(TaskRunner taskRunner) {
        this.runner = taskRunner;
    }

    @Override // java.lang.Runnable
    public void run() {
        Task task;
        boolean loggable;
        long startNanos;
        while (true) {
            TaskRunner taskRunner = this.runner;
            // awaitTaskToRun is called under the runner's lock. A null result ends this worker.
            synchronized (taskRunner) {
                task = taskRunner.awaitTaskToRun();
            }
            if (task == null) {
                return;
            }
            TaskQueue taskQueue = task.getQueue$okhttp();
            Preconditions.requireNotNull(taskQueue);
            TaskRunner currentRunner = this.runner;
            // The logging check is made once per task; when FINE is off, startNanos stays -1 and
            // is never read.
            if (TaskRunner.Companion.getLogger().isLoggable(Level.FINE)) {
                taskQueue.getTaskRunner$okhttp().getBackend().getClass();
                startNanos = System.nanoTime();
                TaskLoggerKt.taskLog(task, taskQueue, () -> "starting");
                loggable = true;
            } else {
                loggable = false;
                startNanos = -1;
            }
            try {
                // The value runOnce returns is not used in this loop.
                task.runOnce();
            } catch (Throwable th) {
                try {
                    // Hand the remaining work to a fresh worker before propagating the failure.
                    currentRunner.getBackend().getClass();
                    // This worker is resubmitted before the throwable leaves run, so the failing
                    // thread ends while a new thread goes on with the loop.
                    currentRunner.getBackend().execute(this);
                    throw th;
                } finally {
                    // The failure and its duration are logged in finally, after the resubmission
                    // and before the throwable propagates.
                    if (loggable) {
                        taskQueue.getTaskRunner$okhttp().getBackend().getClass();
                        String message = "failed a run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos));
                        TaskLoggerKt.taskLog(task, taskQueue, () -> message);
                    }
                }
            }
            if (loggable) {
                taskQueue.getTaskRunner$okhttp().getBackend().getClass();
                String message = "finished run in ".concat(TaskLoggerKt.formatDuration(System.nanoTime() - startNanos));
                TaskLoggerKt.taskLog(task, taskQueue, () -> message);
            }
        }
    }
}
