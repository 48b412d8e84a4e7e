/*
 * Marks the access CPM report as done in AdLocalCache once a response arrives, without reading the
 * response. invoke builds a fresh job through create and runs its body once with Unit, returning
 * Unit.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SetAccessCpmReportedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public SetAccessCpmReportedJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is not kept, so the flag is set to true whatever the response holds.
        return new SetAccessCpmReportedJob(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SetAccessCpmReportedJob j = (SetAccessCpmReportedJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdLocalCache.INSTANCE.setAccessCpmReported(true);
        return Unit.INSTANCE;
    }
}
