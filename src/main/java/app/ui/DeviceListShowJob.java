/*
 * Puts the device screen into its no-devices state on a coroutine. The $onListReady callback
 * receives a new empty list, and the fragment's add button is made visible through
 * ViewExt.showView. create passes the fragment, the new completion and the callback in the
 * constructor's own order, and invoke runs the fresh instance with Unit.
 */
package app.ui;

import android.widget.ImageView;

import com.jalmelin.monitor.databinding.FragmentDeviceBinding;
import com.jalmelin.monitor.ui.main.DeviceFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.ViewExt;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class DeviceListShowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onListReady;
    public final DeviceFragment this$0;

    public DeviceListShowJob(DeviceFragment deviceFragment, Continuation continuation, Function1 onListReady) {
        super(2, continuation);
        this.$onListReady = onListReady;
        this.this$0 = deviceFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeviceListShowJob(this.this$0, completion, this.$onListReady);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceListShowJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A new ArrayList is created on each run, so every call hands the receiver its own list.
        this.$onListReady.invoke(new ArrayList());
        ImageView imageView = ((FragmentDeviceBinding) this.this$0.getBinding()).addButton;
        ViewExt.showView(imageView);
        return Unit.INSTANCE;
    }
}
