package retry;

/** Unidentified retry step of TaskDispatcher kind 20 (nothing in the tree builds that kind). */
public class RetryHandler {
    public Object pending;

    /**
     * Takes its value as an argument; the pending field is neither read nor set.
     */
    public void retry(Object pending) {
    }
}
