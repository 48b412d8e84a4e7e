package events;

/** Posted on the EventBus when the use-get flow ends; the main screen goes back to its first tab. */
public final class LogoutEvent {
}
