package eventbus;

/** One queued post; org.greenrobot.eventbus.PendingPost is package-private. */
public class PendingPost {
}
