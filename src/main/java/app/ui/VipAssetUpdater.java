/*
 * Applies a successful asset lookup after payment. It reads the usable and score counts from the
 * result, stores them in the tracker, shows a payment-success toast and finishes the VIP activity
 * with a result. It is built as a two-argument suspend lambda that completes without suspending.
 */
package app.ui;

import app.network.LoadResult;
import app.network.Success;
import app.trtc.ActivityTracker;
import app.util.AppUtils;
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse;
import com.jalmelin.monitor.ui.main.VipActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class VipAssetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a Success whose data is a UserAssetInfoResponse; otherwise the casts in the body
     * throw ClassCastException.
     */
    public final LoadResult assetResult;
    public final VipActivity activity;

    public VipAssetUpdater(LoadResult assetResult, VipActivity activity, Continuation continuation) {
        super(2, continuation);
        this.assetResult = assetResult;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VipAssetUpdater(this.assetResult, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VipAssetUpdater) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Integer usable_count = ((UserAssetInfoResponse) ((Success) this.assetResult).data).getUsable_count();
        // A null count is treated as zero. Example: usable_count null and score_count 5 leads to
        // updateAssets(0, 5).
        int usable = usable_count != null ? usable_count.intValue() : 0;
        Integer score_count = ((UserAssetInfoResponse) ((Success) this.assetResult).data).getScore_count();
        // The tracker is updated before the toast and before finishing, so the new counts are
        // stored by the time the activity closes.
        ActivityTracker.updateAssets(usable, score_count != null ? score_count.intValue() : 0);
        AppUtils.showToast(this.activity, "支付成功");
        // Finishing comes last, after the toast has been issued with this activity as its context.
        VipActivity.finishWithResult(this.activity);
        return Unit.INSTANCE;
    }
}
