/*
 * Forwards a card's "more" click to MainAdapter.moreActionListener. The listener is read at click
 * time, so one set after binding still receives the click, and nothing happens while it is null.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelin.monitor.ui.main.adapter.MainAdapter;
import com.ralterix.android.repository.network.api.model.DeviceBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The card's "more" button: hands the card's device and its list position to the adapter's
 * moreActionListener (the home tab's manage dialog).
 */
public final class MoreActionListener implements Function1<View, Unit> {
    public final MainAdapter adapter;
    public final DeviceBean item;
    public final BaseViewHolder holder;
    public final View anchor;
    public final int kind;

    public MoreActionListener(MainAdapter adapter, DeviceBean item, BaseViewHolder holder, View anchor, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        if (adapter.moreActionListener != null) {
            // The position is read at click time, so it reflects moves since binding. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            adapter.moreActionListener.invoke(item, holder.getAdapterPosition());
        }
        // Returns Unit, as the Function1 signature requires.
        return Unit.INSTANCE;
    }
}
