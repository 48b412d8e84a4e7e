/*
 * Java-callable wrappers for launching a coroutine and clamping values. Callers pass launch's
 * optional arguments with a mask, in the same way as Kotlin's default-argument bridges.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Hands on to kotlinx.coroutines.BuildersKt.launch (as launch$default: mask bit 1 = default context, bit 2 = default start) and kotlin.ranges.RangesKt.coerceIn. */
public final class CoroutineBuilders {
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // start indexes CoroutineStart.values() in the order DEFAULT, LAZY, ATOMIC, UNDISPATCHED.
        // If bit 2 is clear, an out-of-range start throws. Mask 3 ignores both arguments.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static float coerceProgress(float value) {
        // For example, 1.4f gives 1f and -0.2f gives 0f.
        return RangesKt.coerceIn(value, 0f, 1f);
    }

    public static int clamp(int value, int min, int max) {
        // coerceIn throws IllegalArgumentException when min is greater than max.
        return RangesKt.coerceIn(value, min, max);
    }
}
