/*
 * Concrete binding for the login layout: a phone field, a code field with a send-code text, a
 * login button, a checkbox with privacy text, and a must_login_wx_any view. The constructor maps
 * eleven ids into slots 1 to 11, passes eight views to the superclass and casts the other three
 * only to check their types. No variables are bound, so the only state is the dirty bit.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whzm.monitor.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Eleven ids occupy slots 1 to 11, so 12 slots are requested, including the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.must_back_any, 3);
        sViewsWithIds.put(R.id.welcome, 4);
        sViewsWithIds.put(R.id.must_phone_et, 5);
        sViewsWithIds.put(R.id.must_code_et, 6);
        sViewsWithIds.put(R.id.must_send_code_tv, 7);
        sViewsWithIds.put(R.id.must_login_any, 8);
        sViewsWithIds.put(R.id.must_check_box, 9);
        sViewsWithIds.put(R.id.must_privacy_tv, 10);
        sViewsWithIds.put(R.id.must_login_wx_any, 11);
    }

    public ActivityLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * Superclass order, traced by slot: back button 3, checkbox 9, code field 6, login button 8,
     * must_login_wx_any 11, phone field 5, privacy text 10, send-code text 7.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Views without a field are still cast, which checks their types.
        android.widget.LinearLayout titleLayout = (android.widget.LinearLayout) bindings[2];
        android.widget.ImageView topBackground = (android.widget.ImageView) bindings[1];
        android.widget.TextView welcomeView = (android.widget.TextView) bindings[4];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass is scheduled only after the root has been tagged.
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
            // A nonzero flag means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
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
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The reset is done under the lock that hasPendingBindings also takes.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
