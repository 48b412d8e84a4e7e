/*
 * Wraps an inflated LinearLayoutCompat tree that holds two ShapeTextViews. The public constructor
 * maps the root, cancel and confirm into a three-slot array. The private one casts slots 1 and 2
 * to ShapeTextView for the base class, clears the root's tag and registers this binding.
 * mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings
 * under the instance lock. No variables are bound.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.whzm.monitor.R;

public class DialogLoginOutBindingImpl extends DialogLoginOutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // cancel is slot 1 and confirm is slot 2, in the same order as the base constructor's
        // parameters.
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
    }

    public DialogLoginOutBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogLoginOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout whose cancel or confirm is not a ShapeTextView fails here with
        // ClassCastException.
        super(bindingComponent, root
            , (ShapeTextView) bindings[1]
            , (ShapeTextView) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. That rebind only resets the flag to 0.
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
