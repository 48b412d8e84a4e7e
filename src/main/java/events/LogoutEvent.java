package events;

/**
 * Posted on EventBus when the use-get screen closes (UseGetFinishAction); MainActivity's onUseGetEvent receives it.
 */
public final class LogoutEvent {
}
