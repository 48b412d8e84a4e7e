package tasks;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** Runs its tasks one after another, skipping the disabled ones, then calls onFinished. */
public final class TaskChain {
    public final List tasks;
    public final Function0 onFinished;
    public Task current;

    public TaskChain(List tasks, Function0 onFinished) {
        this.tasks = tasks;
        this.onFinished = onFinished;
    }

    /** The current task is done: runs the next enabled task, or ends the chain. */
    public void next() {
        // With no current task, next() runs onFinished at once. indexOf finds the first equal
        // entry, so list each task only once.
        int index = current == null ? tasks.size() : tasks.indexOf(current) + 1;
        current = null;
        for (int i = index; i < tasks.size(); i++) {
            Task task = (Task) tasks.get(i);
            if (task.isEnabled()) {
                // Set before run, so a task that calls next() from inside run is still found as
                // current.
                current = task;
                task.run(this);
                return;
            }
        }
        onFinished.invoke();
    }
}
