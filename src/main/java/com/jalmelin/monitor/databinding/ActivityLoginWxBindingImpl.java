/*
 * Concrete binding for the must_login_wx_any login layout: a back button, a login button, a
 * checkbox with privacy text, and a must_login_other text. Eight ids map to slots 1 to 8. Five
 * views go to the superclass, while the icon, title layout and welcome text are only type-checked.
 * The state is one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whzm.monitor.R;

public class ActivityLoginWxBindingImpl extends ActivityLoginWxBinding  {

    /**
     * Ids take slots 1 to 8; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.welcome, 4);
        sViewsWithIds.put(R.id.must_login_any, 5);
        sViewsWithIds.put(R.id.must_check_box, 6);
        sViewsWithIds.put(R.id.must_privacy_tv, 7);
        sViewsWithIds.put(R.id.must_login_other, 8);
    }

    public ActivityLoginWxBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Superclass order, traced by slot: back button 2, checkbox 6, login button 5,
     * must_login_other 8, privacy text 7.
     */
    private ActivityLoginWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Views without a field are still cast, which checks their types.
        androidx.constraintlayout.utils.widget.ImageFilterView iconView = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3];
        android.widget.FrameLayout titleLayout = (android.widget.FrameLayout) bindings[1];
        android.widget.TextView welcomeView = (android.widget.TextView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This moves mDirtyFlags from all ones to 1 and requests the first pass.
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
                // Pending while any dirty bit remains set.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any id is reported as set, and its value is dropped.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, since the layout has no expressions.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
