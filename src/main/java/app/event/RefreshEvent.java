package app.event;

/**
 * EventBus event: the home tab's content is to be refreshed. Posted by SwitchedAction kind 4 after
 * it writes the home tab's title; nothing subscribes to it in the tree.
 */
public final class RefreshEvent {
}
