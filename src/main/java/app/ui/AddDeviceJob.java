/*
 * Runs on a coroutine after a device has been added from the scan screen. It shows a fixed success
 * toast, posts a DeviceEvent carrying the new DeviceBean on the default EventBus, and closes the
 * ScanActivity. create copies the captured activity and result into a fresh instance tied to the
 * given completion, and invoke runs that copy at once with Unit as the resumed value.
 */
package app.ui;

import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.jalmelin.monitor.ui.main.ScanActivity;

import event.DeviceEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.network.LoadResult;
import app.network.Success;
import app.util.AppUtils;
import kotlin.ResultKt;

public final class AddDeviceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanActivity this$0;
    public final LoadResult $result;

    public AddDeviceJob(ScanActivity scanActivity, LoadResult loadResult, Continuation continuation) {
        super(2, continuation);
        this.this$0 = scanActivity;
        this.$result = loadResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddDeviceJob(this.this$0, this.$result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddDeviceJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // $result must be a Success holding a DeviceBean. Otherwise the cast below throws after
        // the toast has already been requested, and the activity is not finished.
        AppUtils.showToast(this.this$0, "添加成功！");
        // announces the added device to other screens
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceEvent((DeviceBean) ((Success) this.$result).data));
        this.this$0.finish();
        return Unit.INSTANCE;
    }
}
