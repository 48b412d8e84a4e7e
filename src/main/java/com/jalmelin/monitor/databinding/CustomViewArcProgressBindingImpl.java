/*
 * Binds the arc progress layout to two ImageViews. The public constructor maps the inflated tree
 * into a three-slot array, and the private one passes the ImageViews to the base class and marks
 * the binding dirty. mDirtyFlags holds the pending state under the instance lock: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. No variables or observed
 * fields are bound, so a rebind does nothing but clear the flag.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class CustomViewArcProgressBindingImpl extends CustomViewArcProgressBinding  {

    /**
     * Sends ivBg to slot 1 and ivIndicator to slot 2 of the bindings array, leaving slot 0 for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.ivIndicator, 2);
    }

    public CustomViewArcProgressBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count of 3 sizes the array to hold the root plus the two mapped ImageViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CustomViewArcProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
