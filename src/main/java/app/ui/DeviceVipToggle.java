/*
 * Sets the visibility of the device fragment's VIP button from a captured flag. For a VIP the
 * button is hidden; otherwise it is shown. It runs as a two-argument suspend lambda whose body
 * finishes at once.
 */
package app.ui;

import android.widget.ImageView;

import app.util.ViewExt;
import com.jalmelin.monitor.databinding.FragmentDeviceBinding;
import com.jalmelin.monitor.ui.main.DeviceFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DeviceVipToggle extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * True hides vipButton and false shows it. The flag is fixed when the lambda is built and is
     * copied into each instance that create makes.
     */
    public final boolean isVip;
    public final DeviceFragment fragment;

    public DeviceVipToggle(boolean isVip, DeviceFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.isVip = isVip;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Constructor order is flag first, then fragment, matching the field order the body relies
        // on.
        return new DeviceVipToggle(this.isVip, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DeviceVipToggle) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.isVip) {
            // The binding is cast to FragmentDeviceBinding to reach vipButton. Both branches touch
            // the same view and differ only in the ViewExt helper they call.
            ImageView vipIcon = ((FragmentDeviceBinding) this.fragment.getBinding()).vipButton;
            ViewExt.hideView(vipIcon);
        } else {
            ImageView vipIcon = ((FragmentDeviceBinding) this.fragment.getBinding()).vipButton;
            ViewExt.showView(vipIcon);
        }
        return Unit.INSTANCE;
    }
}
