/*
 * Kotlin suspend lambda over a LoadResult. create binds a fresh instance to the same result for
 * each launch, and invoke builds one and runs its body at once. invokeSuspend passes the usable
 * count and score of the carried UseInfoBean to ActivityTracker.updateUsage. It never suspends, so
 * it completes in one step.
 */
package app.trtc;

import com.ralterix.android.repository.network.api.model.UseInfoBean;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.network.LoadResult;
import app.network.Success;
import kotlin.ResultKt;

/**
 * 将查询到的剩余使用次数与积分写入 ActivityTracker
 */
public final class UsageInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadResult state;

    public UsageInfoCoroutine(LoadResult loadResult, Continuation continuation) {
        super(2, continuation);
        this.state = loadResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UsageInfoCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UsageInfoCoroutine usageInfoCoroutine = (UsageInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        usageInfoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Lazy sharedHolder = ActivityTracker.sharedHolder;
        // The state must be a Success; any other LoadResult makes this cast throw
        // ClassCastException.
        Success success = (Success) this.state;
        ActivityTracker.updateUsage(((UseInfoBean) success.data).getUsable_count(), ((UseInfoBean) success.data).getScore_count());
        return Unit.INSTANCE;
    }
}
