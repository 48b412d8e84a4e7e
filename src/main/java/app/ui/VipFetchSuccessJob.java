package app.ui;

import com.jalmelin.monitor.ui.main.VipActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.AppUtils;
import kotlin.ResultKt;

/**
 * After a successful fetch, shows a toast and removes the new-user item from the VIP list. The toast is requested
 * first, so it appears even if the removal throws.
 */
public final class VipFetchSuccessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipActivity this$0;

    public VipFetchSuccessJob(VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vipActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VipFetchSuccessJob(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VipFetchSuccessJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppUtils.showToast(this.this$0, "获取成功");
        this.this$0.vipAdapter.removeSentinelItem();
        return Unit.INSTANCE;
    }
}
