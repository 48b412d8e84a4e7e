/*
 * Concrete binding for the paged help layout. Five ids are mapped to slots; the back button, pager
 * and indicator go to the superclass, and the title layout and status bar are only type-checked.
 * No variables are bound. mDirtyFlags goes from all ones to 1 in the constructor and to 0 after
 * executeBindings.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whzm.monitor.R;

public class ActivityHelpPagerBindingImpl extends ActivityHelpPagerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.vp_help, 4);
        sViewsWithIds.put(R.id.vp_indicator, 5);
    }

    public ActivityHelpPagerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots are requested: slot 0 for the ConstraintLayout root and slots 1 to 5 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The superclass receives the back button from slot 3, the pager from slot 4 and the indicator
     * from slot 5, in its parameter order.
     */
    private ActivityHelpPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.jalmelin.monitor.views.ViewPagerIndicator) bindings[5]
            );
        // Views without a field are still cast, which checks their types.
        android.widget.RelativeLayout titleLayout = (android.widget.RelativeLayout) bindings[2];
        com.jalmelin.monitor.views.StatusBarView statusBar = (com.jalmelin.monitor.views.StatusBarView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks the whole layout as needing a pass.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Every variableId is accepted and discarded.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass just clears the flag under the lock.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
