package app.ui;

import com.jalmelin.monitor.databinding.ActivityScanBinding;
import com.jalmelin.monitor.ui.main.ScanActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.network.Failure;
import app.network.LoadResult;
import app.util.AppUtils;
import kotlin.ResultKt;

/**
 * Failure handler for a scan request. It shows the error as a toast, then posts ScanRestartRunnable
 * with id 2.
 */
public final class ScanDelayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity this$0;
    public final LoadResult $result;

    public ScanDelayJob(ScanActivity scanActivity, LoadResult loadResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = scanActivity;
        this.$result = loadResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScanDelayJob(this.this$0, this.$result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanDelayJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppUtils.showToast(this.this$0, ((Failure) this.$result).error.errorMessage);
        // The runnable waits 3000 ms before calling startSpot() on the scan view. The Boolean from
        // postDelayed, not Unit, is returned as the result.
        return ((ActivityScanBinding) this.this$0.getBinding()).zxingView.postDelayed(new ScanRestartRunnable(this.this$0, 2), 3000L);
    }
}
