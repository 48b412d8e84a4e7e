package app.ad.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes the waiting coroutine once, with the bitmap from a or with null from e.
 */
public final class BitmapLoadCallback extends j2.c {
    public final Continuation continuation;

    public BitmapLoadCallback(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void a(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        continuation.resumeWith(bitmap);
    }

    @Override
    public final void e(Drawable drawable) {
        continuation.resumeWith(null);
    }
}
