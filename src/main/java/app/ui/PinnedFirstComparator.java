package app.ui;

import com.ralterix.android.repository.network.api.model.DeviceBean;

import java.util.Comparator;

/**
 * Orders the device list with the pinned devices first, keeping the list's order otherwise. The
 * device list passes kind 2.
 */
public final class PinnedFirstComparator implements Comparator<Object> {
    public final int kind;

    public PinnedFirstComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Comparing second before first puts pinned devices first. Ties return 0, so a stable sort
        // keeps their order.
        return Boolean.compare(((DeviceBean) second).isTop(), ((DeviceBean) first).isTop());
    }
}
