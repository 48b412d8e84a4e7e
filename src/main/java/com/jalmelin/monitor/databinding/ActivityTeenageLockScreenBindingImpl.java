/*
 * Backs ActivityTeenageLockScreenBinding with the lock screen's views: one input field, four
 * numbered input text views each paired with a plain view, and a tip text. mapBindings gathers
 * them into an eleven-slot array, and the private constructor casts them into the base fields. The
 * dirty-flag word is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, always under the instance lock.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class ActivityTeenageLockScreenBindingImpl extends ActivityTeenageLockScreenBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids pair up in order: each must_input_N_tv takes an even slot from 2 to 8 and its
        // must_input_N_any takes the next odd slot; for example, must_input_3_tv is at 6 and
        // must_input_3_any is at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_input_et, 1);
        sViewsWithIds.put(R.id.must_input_1_tv, 2);
        sViewsWithIds.put(R.id.must_input_1_any, 3);
        sViewsWithIds.put(R.id.must_input_2_tv, 4);
        sViewsWithIds.put(R.id.must_input_2_any, 5);
        sViewsWithIds.put(R.id.must_input_3_tv, 6);
        sViewsWithIds.put(R.id.must_input_3_any, 7);
        sViewsWithIds.put(R.id.must_input_4_tv, 8);
        sViewsWithIds.put(R.id.must_input_4_any, 9);
        sViewsWithIds.put(R.id.must_tip_tv, 10);
    }
    public ActivityTeenageLockScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityTeenageLockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each pair is passed with the view first and then the text view, so the order runs 3, 2,
        // 5, 4, 7, 6, 9, 8, followed by the input field at slot 1 and the tip at slot 10.
        super(bindingComponent, root
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
