/*
 * Shows a fixed rename-success toast on the main fragment and then invokes the caller's callback.
 * It is packaged as a two-argument suspend lambda whose body never suspends.
 */
package app.ui;

import app.util.AppUtils;
import com.jalmelin.monitor.ui.main.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RenameSuccessCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    /**
     * Called with no arguments once the toast has been issued. Its return value is ignored.
     */
    public final Function0 callback;

    public RenameSuccessCallback(MainFragment fragment, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the fragment and callback carry over to each new
        // instance.
        return new RenameSuccessCallback(this.fragment, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RenameSuccessCallback) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption value is rethrown here, which skips both the toast and the callback.
        ResultKt.throwOnFailure(result);
        AppUtils.showToastFromFragment(this.fragment, "重命名成功！");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
