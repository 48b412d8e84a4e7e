package com.google.gson.internal;

import com.ralterix.android.repository.network.api.model.DeviceBean;

import java.util.Comparator;

/**
 * The app's own comparators that R8 merged into this package; kind picks the order. Kind 2 orders
 * the device list with the pinned devices first, keeping the list's order otherwise.
 */
public final class i_2 implements Comparator<Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Boolean.compare(((DeviceBean) second).isTop(), ((DeviceBean) first).isTop());
    }
}
