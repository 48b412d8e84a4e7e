/*
 * Persists the ReportBehaviorBean held in an ApiResponse. create copies the response onto a new
 * job, and invoke runs that job's body once with Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveReportBehaviorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiResponse passed to create, and is null on a job made by the constructor alone.
     */
    public Object response;

    public SaveReportBehaviorJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveReportBehaviorJob j = new SaveReportBehaviorJob(2, continuation);
        j.response = value;
        return j;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke ignores the result of invokeSuspend and returns Unit. The body has no suspension
        // point, so it finishes before invoke returns.
        SaveReportBehaviorJob j = (SaveReportBehaviorJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((ReportBehaviorBean) ((ApiResponse) response).getData()).save();
        return Unit.INSTANCE;
    }
}
