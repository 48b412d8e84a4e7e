/*
 * Shows the error message of a failed request as a toast from the MainFragment, run as a coroutine
 * body. create binds the captured fragment and LoadResult to a new completion, and invoke runs
 * that fresh copy with Unit, so each launch works on its own instance.
 */
package app.ui;

import com.jalmelin.monitor.ui.main.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.network.Failure;
import app.network.LoadResult;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class MainMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment $fragment;
    public final LoadResult $it;

    public MainMessageJob(MainFragment mainFragment, LoadResult loadResult, Continuation continuation) {
        super(2, continuation);
        this.$fragment = mainFragment;
        this.$it = loadResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainMessageJob(this.$fragment, this.$it, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainMessageJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed Result passed in on resumption, in which case no toast is shown.
        ResultKt.throwOnFailure(result);
        // $it must be a Failure; a Success here throws ClassCastException. The text is taken
        // straight from error.errorMessage.
        AppUtils.showToastFromFragment(this.$fragment, ((Failure) this.$it).error.errorMessage);
        return Unit.INSTANCE;
    }
}
