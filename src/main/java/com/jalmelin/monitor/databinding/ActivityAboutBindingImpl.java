/*
 * Concrete binding for the about layout. It finds each view by id, passes those that have fields
 * to the superclass, and keeps one dirty bit. setVariable stores nothing, so a binding pass only
 * resets that bit. mDirtyFlags starts with all bits set, the constructor's invalidateAll sets it
 * to 1 and schedules a rebind, and executeBindings sets it to 0, after which hasPendingBindings
 * returns false.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whzm.monitor.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    /**
     * Maps view ids to bindings slots 1 to 6; slot 0 is kept for the root, which is why 7 slots
     * are requested below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.must_version_tv, 3);
        sViewsWithIds.put(R.id.must_service_any, 4);
        sViewsWithIds.put(R.id.must_policy_any, 5);
        sViewsWithIds.put(R.id.extraInfoLayout, 6);
    }

    public ActivityAboutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.ralterix.android.extrainfo.ExtraInfoLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Views without a field are still cast, which checks their types.
        androidx.appcompat.widget.AppCompatTextView policyView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        androidx.appcompat.widget.AppCompatTextView serviceView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        com.jalmelin.monitor.views.StatusBarView statusBar = (com.jalmelin.monitor.views.StatusBarView) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above; setRootTag now attaches this binding to
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, since nothing is tracked per variable or per field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that hasPendingBindings uses lets other
            // threads see that the pass is done.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
