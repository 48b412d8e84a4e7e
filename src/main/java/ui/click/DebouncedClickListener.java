/*
 * Click listener that runs the given block only when more than minIntervalMillis have passed since
 * the last accepted click on the same view. For example, with an interval of 500, a last click at
 * 1000 and a click at 1400, the gap of 400 is ignored; a click at 1600 runs the block. Rejected
 * clicks do not update the stored time.
 */
package ui.click;

import android.os.SystemClock;
import android.view.View;

import com.whzm.monitor.R;

import app.util.Preconditions;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long minIntervalMillis;
    public final Function1 block;

    public DebouncedClickListener(long minIntervalMillis, Function1 block) {
        this.minIntervalMillis = minIntervalMillis;
        this.block = block;
    }

    @Override
    public void onClick(View v) {
        Function1 block = this.block;
        Preconditions.checkNotNull(block, "$block");
        long uptimeMillis = SystemClock.uptimeMillis();
        // The time of the last accepted click is kept as a tag on the view.
        Object tag = v.getTag(R.id.qmui_click_timestamp);
        Long lastClick;
        if (tag instanceof Long) {
            lastClick = (Long) tag;
        } else {
            lastClick = null;
        }
        // A view with no stored time counts as 0, so the first click passes once uptime exceeds
        // the interval; the comparison is strict, so a gap exactly equal to the interval is
        // rejected.
        if (uptimeMillis - (lastClick == null ? 0L : lastClick.longValue()) > this.minIntervalMillis) {
            v.setTag(R.id.qmui_click_timestamp, Long.valueOf(uptimeMillis));
            block.invoke(v);
        }
    }
}
