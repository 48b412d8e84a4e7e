/*
 * Binds the ping screen layout to typed view references. A static id-to-slot table lets the
 * library's tree walk fill an object array, and the private constructor casts each slot into a
 * base class field. One dirty-flag word records whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the instance lock. No
 * variables or observable fields are bound, so setVariable and onFieldChange do no work.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class ActivityPingBindingImpl extends ActivityPingBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 7 are used here, which
     * leaves slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.dash_board_view, 2);
        sViewsWithIds.put(R.id.tv_ping_state, 3);
        sViewsWithIds.put(R.id.ll_ping_info, 4);
        sViewsWithIds.put(R.id.tv_ping, 5);
        sViewsWithIds.put(R.id.tv_put_ping, 6);
        sViewsWithIds.put(R.id.tv_red_ping, 7);
    }
    public ActivityPingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array length of 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.jalmelin.monitor.views.ArcProgressView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones starting value to 1, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
