/*
 * Supplies ActivityTeenagePasswordBinding with the password screen's views: a back button, a
 * title, a description, an input field, four numbered input text views each with a paired view,
 * and a tip text. The static table gives each id a slot from 1 to 13, and mapBindings fills a
 * fourteen-slot array from the root's tree. The private constructor casts every slot into the base
 * fields. A dirty-flag word guarded by the instance lock records whether a rebind is pending.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class ActivityTeenagePasswordBindingImpl extends ActivityTeenagePasswordBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
        sViewsWithIds.put(R.id.must_desc_tv, 3);
        sViewsWithIds.put(R.id.must_input_et, 4);
        sViewsWithIds.put(R.id.must_input_1_tv, 5);
        sViewsWithIds.put(R.id.must_input_1_any, 6);
        sViewsWithIds.put(R.id.must_input_2_tv, 7);
        sViewsWithIds.put(R.id.must_input_2_any, 8);
        sViewsWithIds.put(R.id.must_input_3_tv, 9);
        sViewsWithIds.put(R.id.must_input_3_any, 10);
        sViewsWithIds.put(R.id.must_input_4_tv, 11);
        sViewsWithIds.put(R.id.must_input_4_any, 12);
        sViewsWithIds.put(R.id.must_tip_tv, 13);
    }
    public ActivityTeenagePasswordBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The length of 14 is the top slot, 13, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityTeenagePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order puts the title last: back is slot 1 and the description slot 3, the four
        // view/text pairs are 6, 5, 8, 7, 10, 9, 12, 11, then come the input field at 4, the tip
        // at 13 and the title at 2.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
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
        // There are no observed fields, so field changes never request a rebind.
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
