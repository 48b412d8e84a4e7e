/*
 * Wraps an inflated LinearLayoutCompat tree. The public constructor maps the root and the cancel
 * and confirm ids into a three-slot array. The private one passes zero local fields, clears the
 * root's tag and registers this binding on the root. invalidateAll sets mDirtyFlags and schedules
 * a rebind, while executeBindings only clears it, both under the instance lock.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class DialogDeleteDeviceBindingImpl extends DialogDeleteDeviceBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cancel goes to slot 1 and confirm to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
    }

    public DialogDeleteDeviceBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogDeleteDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because zero local fields are registered, no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until the first executeBindings
        // call.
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
