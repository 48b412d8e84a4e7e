package tasks;

/** The screen a start-up task chain runs on (MainActivity). */
public interface TaskRunner {
}
