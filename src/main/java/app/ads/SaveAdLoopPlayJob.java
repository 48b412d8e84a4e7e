/*
 * Saves the AdLoopPlayBean carried by an ApiResponse. create stores the response, and
 * invokeSuspend, run once by invoke with Unit, casts its data and calls save.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdLoopPlayBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveAdLoopPlayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public SaveAdLoopPlayJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveAdLoopPlayJob j = new SaveAdLoopPlayJob(2, continuation);
        // The response must be stored on the new job, since invokeSuspend runs on the instance
        // create returns, not on the one invoke was called on.
        j.response = value;
        return j;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SaveAdLoopPlayJob j = (SaveAdLoopPlayJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((AdLoopPlayBean) ((ApiResponse) response).getData()).save();
        return Unit.INSTANCE;
    }
}
