/*
 * Shows a failed load result's error message as a toast on the main fragment. It is built as a
 * two-argument suspend lambda that finishes without suspending.
 */
package app.ui;

import app.network.Failure;
import app.network.LoadResult;
import app.util.AppUtils;
import com.jalmelin.monitor.ui.main.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class MainShowMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    /**
     * Must be a Failure when the body runs; any other LoadResult subtype makes the cast throw
     * ClassCastException.
     */
    public final LoadResult message;

    public MainShowMessage(MainFragment fragment, LoadResult message, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the fragment and message captured at build time
        // carry over.
        return new MainShowMessage(this.fragment, this.message, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainShowMessage) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The toast text comes straight from the Failure's error object.
        AppUtils.showToastFromFragment(this.fragment, ((Failure) this.message).error.errorMessage);
        return Unit.INSTANCE;
    }
}
