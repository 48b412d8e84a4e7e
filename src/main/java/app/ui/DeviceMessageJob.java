/*
 * Shows the error text of a failed device request as a toast from the DeviceFragment, on a
 * coroutine. create copies the fragment and the LoadResult into each new instance, and invoke runs
 * it with Unit as the resumed value.
 */
package app.ui;

import com.jalmelin.monitor.ui.main.DeviceFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.network.Failure;
import app.network.LoadResult;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class DeviceMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceFragment $fragment;
    public final LoadResult $it;

    public DeviceMessageJob(DeviceFragment deviceFragment, LoadResult loadResult, Continuation continuation) {
        super(2, continuation);
        this.$fragment = deviceFragment;
        this.$it = loadResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceMessageJob(this.$fragment, this.$it, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceMessageJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // $it must be a Failure, or the cast throws ClassCastException. The error message is
        // passed through as it stands, with no fallback text.
        AppUtils.showToastFromFragment(this.$fragment, ((Failure) this.$it).error.errorMessage);
        return Unit.INSTANCE;
    }
}
