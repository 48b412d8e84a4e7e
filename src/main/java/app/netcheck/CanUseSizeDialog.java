/*
 * Coroutine body that shows a dialog built from the dialog_can_use_size layout on the given
 * activity, with its ok button wired to the agree callback. create copies the captured activity
 * and callback into a fresh instance for each continuation. invoke runs that copy once, and
 * invokeSuspend does all the view work in one step without suspending.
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

public final class CanUseSizeDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final Function0 onAgree;

    public CanUseSizeDialog(FragmentActivity fragmentActivity, Function0 thunk, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.onAgree = thunk;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CanUseSizeDialog(this.activity, this.onAgree, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CanUseSizeDialog canUseSizeController = (CanUseSizeDialog) create(
                (CoroutineScope) object,
                (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        canUseSizeController.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Reading this field makes sure LoginGate's static initializer has run.
        Lazy loginLazy = LoginGate.instanceLazy;
        IndexedAction action = new IndexedAction(this.onAgree, 6);
        Activity activity = this.activity;
        AppDialog appDialog = new AppDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_can_use_size, null);
        View okView = view.findViewById(R.id.must_ok_any);
        // The ok button must exist in the layout. Neither back presses nor outside taps close this
        // dialog, so that button's listener is the only wired way to act on it.
        Preconditions.checkNotNull(okView);
        ViewExt.setThrottledClickListener(okView, new DialogButtonClick(appDialog, action, 12));
        appDialog.setCancelable(false);
        appDialog.setCanceledOnTouchOutside(false);
        appDialog.setContentView(view);
        // Skips showing on a finishing activity, where attaching a dialog window can fail.
        if (!activity.isFinishing()) {
            appDialog.show();
        }
        return Unit.INSTANCE;
    }
}
