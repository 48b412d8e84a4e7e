package queue;

import java.lang.ref.ReferenceQueue;

/** The parts of Glide's package-private ActiveResources that its reference-queue cleaner reads (resourceReferenceQueue, cleanupActiveReference). */
public abstract class MessageQueueConsumer {
    /**
     * A QueueMessage registered here is enqueued after its referent is collected.
     */
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public abstract void handle(QueueMessage message);
}
