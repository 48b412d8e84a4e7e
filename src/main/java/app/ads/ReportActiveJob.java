/*
 * Runs after an ApiResponse arrives, marks the active report as done in AdLocalCache, and
 * schedules the re-activation report. invoke creates a fresh job and runs its body once with Unit,
 * returning Unit whatever the body returns.
 */
package app.ads;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ReportActiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReportActiveJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportActiveJob(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // create ignores the response, so only this cast checks it.
        ReportActiveJob j = (ReportActiveJob) create((ApiResponse) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        j.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdLocalCache cache = AdLocalCache.INSTANCE;
        // Set to true unconditionally, because the response contents are never read.
        cache.setActiveReported(true);
        // the re-activation report becomes due one day from now
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // One calendar day is added, rolling into the next month or year. Wall-clock time is kept
        // across daylight-saving shifts.
        calendar.add(Calendar.DATE, 1);
        // For example, a response at 22:00 on 31 January stores 22:00 on 1 February.
        cache.setReActiveReportTime(calendar.getTimeInMillis());
        return Unit.INSTANCE;
    }
}
