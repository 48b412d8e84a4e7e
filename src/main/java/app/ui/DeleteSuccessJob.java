/*
 * Reports a finished delete on a coroutine by showing a fixed success toast through the
 * DeviceFragment and then running the caller's callback. create copies the fragment and callback
 * into a new instance for each completion, and invoke starts that instance with Unit.
 */
package app.ui;

import com.jalmelin.monitor.ui.main.DeviceFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class DeleteSuccessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $callback;
    public final DeviceFragment $fragment;

    public DeleteSuccessJob(DeviceFragment deviceFragment, Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.$fragment = deviceFragment;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteSuccessJob(this.$fragment, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteSuccessJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppUtils.showToastFromFragment(this.$fragment, "删除成功！");
        // The callback runs only after the toast is requested. It does not run at all when
        // throwOnFailure above throws.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
