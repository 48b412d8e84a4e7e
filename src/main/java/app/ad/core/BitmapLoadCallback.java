/*
 * Glide target that hands a loaded Bitmap back to a suspended coroutine through the
 * SafeContinuation it is built with.
 */
package app.ad.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes the waiting coroutine once, with the bitmap from onResourceReady or with null from
 * onLoadCleared.
 */
public final class BitmapLoadCallback extends CustomTarget {
    public final Continuation continuation;

    public BitmapLoadCallback(SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast assumes the request was made for a Bitmap; any other resource type fails here
        // with ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        // A SafeContinuation accepts a single resume, so a later onLoadCleared after this would
        // throw IllegalStateException.
        continuation.resumeWith(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        continuation.resumeWith(null);
    }
}
