/*
 * Reads the AdConfigBean out of an ApiResponse and saves it. create captures the response, and
 * invokeSuspend consumes it when invoke runs the body once with Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveAdConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public SaveAdConfigJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveAdConfigJob j = new SaveAdConfigJob(2, continuation);
        j.response = value;
        return j;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not an ApiResponse fails this cast. A response whose data is not an
        // AdConfigBean fails later, in invokeSuspend.
        SaveAdConfigJob j = (SaveAdConfigJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure throws only for a failed Result, never for the Unit that invoke passes.
        ResultKt.throwOnFailure(obj);
        ((AdConfigBean) ((ApiResponse) response).getData()).save();
        return Unit.INSTANCE;
    }
}
