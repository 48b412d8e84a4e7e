/*
 * Fills the pay dialog binding from an inflated FrameLayout tree. The public constructor maps the
 * root and eight ids into a nine-slot array. The private one casts each slot to the type its base
 * parameter expects and passes the slots in parameter order, not slot order. mDirtyFlags is set by
 * invalidateAll, read by hasPendingBindings and zeroed by executeBindings, each under the instance
 * lock. Nothing else is bound.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.whzm.monitor.R;

public class DialogCanPayVipBindingImpl extends DialogCanPayVipBinding  {

    /**
     * Each id gets a fixed slot from 1 to 8. The private constructor reads the slots by these
     * numbers, so changing one here means changing the matching cast there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_close_any, 1);
        sViewsWithIds.put(R.id.must_recycler_view, 2);
        sViewsWithIds.put(R.id.must_wx_any, 3);
        sViewsWithIds.put(R.id.must_ali_any, 4);
        sViewsWithIds.put(R.id.must_pay_any, 5);
        sViewsWithIds.put(R.id.must_privacy_iv, 6);
        sViewsWithIds.put(R.id.must_privacy_check_any, 7);
        sViewsWithIds.put(R.id.must_privacy_tv, 8);
    }

    public DialogCanPayVipBindingImpl(View root, DataBindingComponent bindingComponent) {
        // A count of 9 holds the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogCanPayVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base parameters. For example, alitv takes slot 4
        // (must_ali_any), closeAny takes slot 1 (must_close_any) and privacyIv takes slot 6. A
        // mismatched index binds the wrong view or throws ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ShapeTextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
