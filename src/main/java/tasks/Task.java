package tasks;

/** One step of a start-up task chain. */
public interface Task {
    /** False skips the step. */
    boolean isEnabled();

    /** Starts the step; it calls chain.next() when it is done. */
    void run(TaskChain chain);
}
