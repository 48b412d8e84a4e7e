package queue;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** One weak resource reference; Glide's ActiveResources.ResourceWeakReference is package-private. */
public class QueueMessage extends WeakReference<Object> {
    /**
     * get() returns null once the referent has been collected.
     */
    public QueueMessage(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
