/*
 * Writes the current time, formatted with the captured SimpleDateFormat, into the tv_time view of
 * MyFragment's layout. invoke uses create to build a copy bound to the same fragment and
 * formatter, then runs invokeSuspend at once. Each run writes exactly one value and does not wait
 * or repeat, so any repeated update has to come from launching it again.
 */
package app.ui;

import android.widget.TextView;

import com.jalmelin.monitor.databinding.FragmentMyBinding;
import com.jalmelin.monitor.ui.main.MyFragment;
import com.whzm.monitor.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class TimeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyFragment $fragment;
    public final SimpleDateFormat $sdf;

    public TimeUpdateCoroutine(MyFragment myFragment, SimpleDateFormat simpleDateFormat, Continuation continuation) {
        super(2, continuation);
        this.$fragment = myFragment;
        this.$sdf = simpleDateFormat;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimeUpdateCoroutine(this.$fragment, this.$sdf, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs it at once. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimeUpdateCoroutine timeUpdateCoroutine = (TimeUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timeUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the view is touched.
        ResultKt.throwOnFailure(obj);
        // If the layout has no tv_time, the run does nothing at all: no Date is created and
        // nothing is formatted.
        TextView textView = (TextView) ((FragmentMyBinding) this.$fragment.getBinding()).getRoot().findViewById(R.id.tv_time);
        if (textView != null) {
            // A new Date is taken on every run, so the text shows the moment of this run rather
            // than a stored time.
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = this.$sdf;
            textView.setText(String.valueOf(simpleDateFormat.format(date)));
        }
        return Unit.INSTANCE;
    }
}
