/*
 * Clears Glide's disk cache for the main activity's context and runs as a two-argument suspend
 * lambda. The body requires a background thread and throws otherwise, so it must be launched off
 * the main thread.
 */
package app.ui;

import com.bumptech.glide.util.Util;
import com.jalmelin.monitor.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class GlideCacheClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public GlideCacheClearer(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GlideCacheClearer(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GlideCacheClearer) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Glide.get is called before the thread check, so the Glide instance is set up even when
        // the check then throws.
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.activity);
        if (!Util.isOnBackgroundThread()) {
            // Thrown on the main thread, before any cache files are touched.
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        // This blocking call clears the cache on the current thread, so the lambda returns only
        // after clearing ends.
        glide.clearDiskCache();
        return Unit.INSTANCE;
    }
}
