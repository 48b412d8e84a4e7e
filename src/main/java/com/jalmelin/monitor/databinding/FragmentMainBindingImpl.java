/*
 * Wires the views of a layout with a ConstraintLayout root into a data-binding object. A static
 * table gives nine view IDs their slots, and mapBindings fills a slot array from the inflated
 * tree. The constructor hands two of those slots to the superclass fields, tags the root and calls
 * invalidateAll, which marks bit 0 dirty and requests a rebind. executeBindings only clears
 * mDirtyFlags, so a rebind changes no views and leaves hasPendingBindings false.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.whzm.monitor.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    /**
     * Slot 0 is kept for the root, so the IDs take slots 1 to 9, and mapBindings is asked for 10
     * slots: one more than the highest index.
     */
    public static final SparseIntArray mainViewIds;
    static {
        mainViewIds = new SparseIntArray();
        mainViewIds.put(R.id.iv_top, 1);
        mainViewIds.put(R.id.sll_speed, 2);
        mainViewIds.put(R.id.tv_help, 3);
        mainViewIds.put(R.id.must_ad_fl, 4);
        mainViewIds.put(R.id.tv_add, 5);
        mainViewIds.put(R.id.must_recycler_view, 6);
        mainViewIds.put(R.id.tv_no_more, 7);
        mainViewIds.put(R.id.must_vip_any, 8);
        mainViewIds.put(R.id.must_vip_close_any, 9);
    }

    public FragmentMainBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, mainViewIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 4 and 6 become public fields; a view whose type differs from the cast throws
        // ClassCastException here, during construction.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Views without a field are still checked against their layout types
        ImageView topImageView = (ImageView) bindings[1];
        FrameLayout vipLayout = (FrameLayout) bindings[8];
        ImageView vipCloseImageView = (ImageView) bindings[9];
        ShapeLinearLayout speedLayout = (ShapeLinearLayout) bindings[2];
        ShapeTextView addTextView = (ShapeTextView) bindings[5];
        TextView helpTextView = (TextView) bindings[3];
        TextView noMoreTextView = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Field initializers run after super returns, so the flags hold all ones until
                // this call narrows them to bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and true is returned, yet nothing is stored, so a null or
        // unknown variable changes nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks anything dirty.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
