/*
 * Handles a failed device-list load for the main fragment: it hides the tv_no_more footer and
 * passes an empty list to the callback. invoke uses create to copy the captured fragment and
 * callback into a new instance, then runs invokeSuspend once and returns Unit.
 */
package app.ui;

import android.view.View;

import com.jalmelin.monitor.databinding.FragmentMainBinding;
import com.jalmelin.monitor.ui.main.MainFragment;
import com.whzm.monitor.R;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import app.util.ViewExt;
import kotlin.ResultKt;

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final MainFragment $fragment;

    public ShowErrorCoroutine(MainFragment mainFragment, Function1 singleCallback, Continuation continuation) {
        super(2, continuation);
        this.$fragment = mainFragment;
        this.$callback = singleCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorCoroutine(this.$fragment, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowErrorCoroutine showErrorCoroutine = (ShowErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The callback always receives a new, empty list, so on this path it is handed zero
        // devices.
        ArrayList arrayList = new ArrayList();
        // The footer is found by id under the binding root. If the layout lacks it, only the hide
        // step is skipped and the callback still runs.
        View findViewById = ((FragmentMainBinding) this.$fragment.getBinding()).getRoot().findViewById(R.id.tv_no_more);
        if (findViewById != null) {
            ViewExt.hideView(findViewById);
        }
        this.$callback.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
