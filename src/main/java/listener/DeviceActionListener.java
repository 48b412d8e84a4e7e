package listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalmelin.monitor.ui.main.adapter.DeviceAdAdapter;
import com.ralterix.android.repository.network.api.model.DeviceBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A device row's buttons in the device list: action 0 pins, 1 renames, 2 deletes; the row's
 * device and its place in the list go to the adapter's listener for that action.
 */
public final class DeviceActionListener implements Function1<View, Unit> {
    public final DeviceAdAdapter adapter;
    public final DeviceBean item;
    public final BaseViewHolder holder;
    public final int action;

    public DeviceActionListener(DeviceAdAdapter adapter, DeviceBean item, BaseViewHolder holder, int action) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        // Any action other than 0 or 1 takes the delete listener.
        Function2 listener = action == 0 ? adapter.topActionListener : action == 1 ? adapter.renameActionListener : adapter.deleteActionListener;
        // With no listener set for the action, the tap does nothing.
        if (listener != null) {
            // The position is read at tap time, so it follows moves. It is -1 while the row is
            // being removed.
            listener.invoke(item, holder.getAdapterPosition());
        }
        return Unit.INSTANCE;
    }
}
