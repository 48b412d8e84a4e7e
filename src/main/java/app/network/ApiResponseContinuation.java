/*
 * A two-argument suspend callback that takes an ApiResponse and ignores it. Each invoke builds a
 * fresh instance through create and runs it at once. The body only rethrows a failed resumed
 * result, then finishes with Unit.
 */
package app.network;

import com.ralterix.android.repository.network.api.ApiResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ApiResponseContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public ApiResponseContinuation(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApiResponseContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ApiResponse, so any other type throws ClassCastException,
        // even though create never reads it.
        return ((ApiResponseContinuation) create((ApiResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
