/*
 * Coroutine body that shows a dialog built from the dialog_can_use_time layout, with its ok button
 * passing the agree callback on through an IndexedAction. Each continuation gets its own copy from
 * create, and invoke runs it at once with Unit. invokeSuspend rethrows a failed result and then
 * builds, configures and shows the dialog without suspending.
 */
package app.netcheck;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.AppDialog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui2.IndexedAction;
import app.util.Preconditions;
import app.util.ViewExt;

import com.whzm.monitor.R;
import kotlin.ResultKt;

public final class CanUseTimeDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final Function0 onAgree;

    public CanUseTimeDialog(FragmentActivity fragmentActivity, Function0 thunk, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.onAgree = thunk;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CanUseTimeDialog(this.activity, this.onAgree, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CanUseTimeDialog variableService = (CanUseTimeDialog) create(
                (CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        variableService.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Touching this field forces LoginGate's class initialization before the dialog is built.
        Lazy loginLazy = LoginGate.instanceLazy;
        IndexedAction action = new IndexedAction(this.onAgree, 7);
        Activity activity = this.activity;
        AppDialog appDialog = new AppDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_can_use_time, null);
        View okView = view.findViewById(R.id.must_ok_any);
        // The ok view is required. Because cancelling by back press or outside tap is turned off
        // just below, the listener set here is the dialog's only wired control.
        Preconditions.checkNotNull(okView);
        ViewExt.setThrottledClickListener(okView, new DialogButtonClick(appDialog, action, 13));
        appDialog.setCancelable(false);
        appDialog.setCanceledOnTouchOutside(false);
        appDialog.setContentView(view);
        // A finishing activity gets no dialog, which avoids attaching a window to an activity that
        // is going away.
        if (!activity.isFinishing()) {
            appDialog.show();
        }
        return Unit.INSTANCE;
    }
}
