/*
 * Completes a successful payment on the VIP screen, on a coroutine. It passes the usable and score
 * counts from the UserAssetInfoResponse to ActivityTracker.updateAssets, shows a fixed success
 * toast, calls refreshWeChatState on the RequestViewModel, and closes the activity with a result.
 * create copies the LoadResult and activity into each new instance, and invoke runs it with Unit.
 */
package app.ui;

import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse;
import com.jalmelin.monitor.ui.main.VipActivity;
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.network.LoadResult;
import app.network.Success;
import app.trtc.ActivityTracker;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class VipPaySuccessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadResult<UserAssetInfoResponse> $it;
    public final VipActivity this$0;

    public VipPaySuccessJob(LoadResult<UserAssetInfoResponse> loadResult, VipActivity vipActivity, Continuation continuation) {
        super(2, continuation);
        this.$it = loadResult;
        this.this$0 = vipActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VipPaySuccessJob(this.$it, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VipPaySuccessJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // $it must be a Success. Any other LoadResult throws ClassCastException here, before any
        // asset or screen update.
        Success success = (Success) this.$it;
        Integer usable_count = ((UserAssetInfoResponse) success.data).getUsable_count();
        int usableCount = usable_count != null ? usable_count.intValue() : 0;
        Integer score_count = ((UserAssetInfoResponse) success.data).getScore_count();
        // Missing counts become 0: a null usable_count and a score_count of 5 give updateAssets(0,
        // 5).
        ActivityTracker.updateAssets(usableCount, score_count != null ? score_count.intValue() : 0);
        AppUtils.showToast(this.this$0, "支付成功");
        ((RequestViewModel) this.this$0.getViewModel()).refreshWeChatState();
        VipActivity.finishWithResult(this.this$0);
        return Unit.INSTANCE;
    }
}
