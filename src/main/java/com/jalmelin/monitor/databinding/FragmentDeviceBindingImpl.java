/*
 * Fills the device screen binding from an inflated FrameLayout tree. The public constructor maps
 * the root and three ids into a four-slot array. The private one casts the slots and passes them
 * in the base class's parameter order. mDirtyFlags is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings under the instance lock. No variables are
 * bound, so a rebind only clears the flag.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.whzm.monitor.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // must_vip_any is slot 1, must_add_any slot 2 and must_recycler_view slot 3.
        sViewsWithIds.put(R.id.must_vip_any, 1);
        sViewsWithIds.put(R.id.must_add_any, 2);
        sViewsWithIds.put(R.id.must_recycler_view, 3);
    }

    public FragmentDeviceBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 goes to addButton, slot 3 to
        // recyclerView and slot 1 to vipButton. Editing either side without the other swaps the
        // two buttons.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
