/*
 * A coroutine body that takes an ApiResponse and does nothing with it. invoke builds a fresh job
 * through create and runs invokeSuspend with Unit, which only rethrows a failed result.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class NoOpApiJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpApiJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoOpApiJob(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException if the value is not an ApiResponse, and create then
        // drops the response.
        NoOpApiJob j = (NoOpApiJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
