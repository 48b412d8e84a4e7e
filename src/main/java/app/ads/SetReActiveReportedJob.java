/*
 * Marks the re-activation report as done in AdLocalCache when a response arrives. The response is
 * cast but never read. invoke runs a fresh job from create once with Unit and returns Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SetReActiveReportedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetReActiveReportedJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetReActiveReportedJob(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SetReActiveReportedJob j = (SetReActiveReportedJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlike ReportActiveJob, this stores no next report time; only the flag changes.
        AdLocalCache.INSTANCE.setReActiveReported(true);
        return Unit.INSTANCE;
    }
}
