/*
 * Coroutine body that collects the cached business-id flow and passes each value, with the
 * collector's continuation, to a new BusinessIdInitLambda for the activity, running until the
 * collection ends or is cancelled.
 */
package app.ad.core;

import android.app.Activity;

import com.ralterix.android.ad.repository.localcache.AdConfigCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the cached business id as it changes and applies each one to the activity through
 * BusinessIdInitLambda, until the job is cancelled.
 */
public final class BusinessIdCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    /**
     * State of the suspend state machine: 0 before the collection starts, 1 once it has started
     * and this call is a resume.
     */
    public int label;

    public BusinessIdCollectLambda(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BusinessIdCollectLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // The first argument is ignored; a fresh instance per call keeps each run's label
        // separate.
        return ((BusinessIdCollectLambda) create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(it);
            // Set before collecting so that a resume after suspension takes the finishing branch
            // instead of starting a second collection.
            this.label = 1;
            FlowCollector<String> collector = (value, continuation) ->
                    new BusinessIdInitLambda(this.activity, null).invoke(value, continuation);
            Object result = AdConfigCache.INSTANCE.getBusinessIdFlow().collect(collector, this);
            // A suspended collection hands the marker back to the caller, and this method is
            // called again with the outcome when it resumes.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // On resume, a failure such as cancellation is rethrown here; otherwise the coroutine
        // finishes with Unit.
        ResultKt.throwOnFailure(it);
        return Unit.INSTANCE;
    }
}
