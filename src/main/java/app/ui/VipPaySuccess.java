/*
 * Reports a pending payment as a success. It shows a toast saying payment succeeded and will
 * arrive within one minute, then finishes the VIP activity with a result. It runs as a
 * two-argument suspend lambda without suspending.
 */
package app.ui;

import app.util.AppUtils;
import com.jalmelin.monitor.ui.main.VipActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class VipPaySuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity activity;

    public VipPaySuccess(VipActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the activity is carried over.
        return new VipPaySuccess(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VipPaySuccess) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The toast is issued before finishWithResult, while the activity is still the current
        // context.
        AppUtils.showToast(this.activity, "支付成功，将在1分钟内到账");
        VipActivity.finishWithResult(this.activity);
        return Unit.INSTANCE;
    }
}
