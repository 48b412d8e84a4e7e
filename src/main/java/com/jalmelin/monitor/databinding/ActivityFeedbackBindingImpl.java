/*
 * Concrete binding for the feedback layout. The constructor finds the nine views listed in
 * sViewsWithIds and passes the back button, the two edit fields and the submit button to the
 * superclass in its parameter order. The remaining views are only cast, to check their types. No
 * variables are bound, so the only state is mDirtyFlags, which invalidateAll sets to 1 and
 * executeBindings resets to 0.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whzm.monitor.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    /**
     * Ids fill slots 1 through 9 and the root takes slot 0, so mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.must_title_tv, 3);
        sViewsWithIds.put(R.id.must_content_et, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.must_contact_et, 6);
        sViewsWithIds.put(R.id.must_submit_any, 7);
        sViewsWithIds.put(R.id.iv_qrcode, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A view absent from the layout leaves a null slot; casting null succeeds, so only a view
        // of the wrong class fails, with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Slot order is not parameter order: the contact field in slot 6 is passed before the content
     * field in slot 4, to match the superclass constructor.
     */
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.allen.library.shape.ShapeTextView) bindings[7]
            );
        // Views without a field are still cast, which checks their types.
        android.widget.ImageView qrcode = (android.widget.ImageView) bindings[8];
        android.widget.LinearLayout topBar = (android.widget.LinearLayout) bindings[1];
        android.widget.TextView titleView = (android.widget.TextView) bindings[3];
        android.widget.TextView countView = (android.widget.TextView) bindings[5];
        com.allen.library.shape.ShapeTextView saveView = (com.allen.library.shape.ShapeTextView) bindings[9];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends with one binding pass pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 1 instead of OR-ing bits works because this layout has only one dirty
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This stays true from invalidateAll until executeBindings next runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no rebind is needed, since no field is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This only resets the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
