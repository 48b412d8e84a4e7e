package eventqueue;

import java.util.concurrent.ConcurrentLinkedQueue;

import eventbus.PendingPost;

/** The queue of pending posts; org.greenrobot.eventbus.PendingPostQueue is package-private. */
public class PostQueue extends ConcurrentLinkedQueue<PendingPost> {
}
