/*
 * Records in AdLocalCache that system info was reported, once a response arrives, and ignores the
 * response itself. invoke makes a fresh job via create and runs its body once with Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SetSysInfoReportedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetSysInfoReportedJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetSysInfoReportedJob(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException for a value that is not an ApiResponse, before any
        // cache write happens.
        SetSysInfoReportedJob j = (SetSysInfoReportedJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdLocalCache.INSTANCE.setSysInfoReported$core_release(true);
        return Unit.INSTANCE;
    }
}
