package events;

/**
 * EventBus event: the user's VIP state changed; vip is the new state.
 */
public final class VipChangeEvent {
    /**
     * Public and mutable; false until set.
     */
    public boolean vip;
}
