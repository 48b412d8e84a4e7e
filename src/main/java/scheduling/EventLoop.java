package scheduling;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

/** The parts of kotlinx's LimitedDispatcher that its worker reads (runningWorkers updater, dispatcher, obtainTaskOrDeallocateWorker); the real ones are private. */
public abstract class EventLoop extends CoroutineDispatcher {
    /**
     * Static and null until assigned; it must be set before a worker uses it.
     */
    public static AtomicIntegerFieldUpdater workerCountUpdater;
    public CoroutineDispatcher dispatcher;

    public abstract Runnable obtainTask();
}
