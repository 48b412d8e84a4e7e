package eventbus;

/** The part of EventBus that its AsyncPoster calls (invokeSubscriber, package-private in org.greenrobot.eventbus). */
public abstract class EventBusHelper {
    /**
     * Delivers one queued post to its subscriber.
     */
    public abstract void invokeSubscriber(PendingPost pendingPost);
}
