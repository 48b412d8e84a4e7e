package listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelin.monitor.ui.main.adapter.MainAdapter;
import com.ralterix.android.repository.network.api.model.DeviceBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The card's "connect" button: hands the card's device and its list position to the adapter's
 * linkActionListener (the home tab's play path).
 */
public final class LinkActionListener implements Function1<View, Unit> {
    public final int kind;
    public final MainAdapter adapter;
    public final DeviceBean item;
    public final BaseViewHolder holder;

    public LinkActionListener(int kind, MainAdapter adapter, DeviceBean item, BaseViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public Unit invoke(View view) {
        // With no listener set, the tap does nothing.
        if (adapter.linkActionListener != null) {
            // The position is read at tap time, so it follows moves. It is -1 while the row is
            // being removed.
            adapter.linkActionListener.invoke(item, holder.getAdapterPosition());
        }
        return Unit.INSTANCE;
    }
}
