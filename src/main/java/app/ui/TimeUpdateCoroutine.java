package app.ui;

import android.widget.TextView;

import com.jalmelin.monitor.databinding.FragmentMyBinding;
import com.jalmelin.monitor.ui.main.MyFragment;
import com.whzm.monitor.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.block.SuspendBlock;
import app.core.UnitValue;
import app.coroutine.TaskScope;
import app.function.PairCallback;
import app.task.TaskContinuation;

/**
 * Writes the current time, formatted by $sdf, into tv_time. Each run makes exactly one update;
 * nothing here loops.
 */
public final class TimeUpdateCoroutine extends SuspendBlock implements PairCallback {
    public final MyFragment $fragment;
    public final SimpleDateFormat $sdf;

    public TimeUpdateCoroutine(MyFragment myFragment, SimpleDateFormat simpleDateFormat, TaskContinuation continuation) {
        super(2, continuation);
        this.$fragment = myFragment;
        this.$sdf = simpleDateFormat;
    }

    @Override // app.block.SuspendBlock
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new TimeUpdateCoroutine(this.$fragment, this.$sdf, continuation);
    }

    /**
     * Builds a fresh instance for the given continuation and runs it at once. The result is always
     * UnitValue.INSTANCE.
     */
    @Override // app.function.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        TimeUpdateCoroutine timeUpdateCoroutine = (TimeUpdateCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        timeUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.block.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.d.p(obj);
        int i = MyFragment.DEFAULT_STATE;
        TextView textView = (TextView) ((FragmentMyBinding) this.$fragment.getBinding()).getRoot().findViewById(R.id.tv_time);
        // If tv_time is missing from the layout, the run changes nothing.
        if (textView != null) {
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = this.$sdf;
            textView.setText(String.valueOf(simpleDateFormat.format(date)));
        }
        return UnitValue.INSTANCE;
    }
}
