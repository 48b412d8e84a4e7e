/*
 * Builds ActivityVipBinding from its layout. A ten-entry table gives each view id a slot, and
 * mapBindings collects the matching views into an eleven-slot array. The private constructor casts
 * eight of them into the base fields, then tags the root and marks a rebind pending. The
 * dirty-flag word is read and written only under the instance lock.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class ActivityVipBindingImpl extends ActivityVipBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_top (1) and status_bar (2) get slots so the layout walk finds them, but neither is
        // passed to the base constructor.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.must_back_any, 3);
        sViewsWithIds.put(R.id.must_recycler_view, 4);
        sViewsWithIds.put(R.id.must_wx_any, 5);
        sViewsWithIds.put(R.id.must_ali_any, 6);
        sViewsWithIds.put(R.id.must_pay_any, 7);
        sViewsWithIds.put(R.id.must_privacy_iv, 8);
        sViewsWithIds.put(R.id.must_privacy_check_any, 9);
        sViewsWithIds.put(R.id.must_privacy_tv, 10);
    }
    public ActivityVipBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: must_ali_any 6, back 3, must_pay_any 7,
        // privacy check 9, privacy image 8, privacy text 10, recycler view 4, must_wx_any 5.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Returns false because no observable fields exist to report changes.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
