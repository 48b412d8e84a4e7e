package executor;

/** Holds what Glide's private GlideExecutor.DefaultThreadFactory holds (preventNetworkOperations, uncaughtThrowableStrategy). */
public class Task {
    /**
     * false until set.
     */
    public boolean preventNetwork;
    public Object request;
}
