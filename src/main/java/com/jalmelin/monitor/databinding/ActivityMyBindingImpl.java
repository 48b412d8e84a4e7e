/*
 * Concrete binding for the must_my_any layout, with a login area, head image, name, vip tip and
 * vip images, an ad container, and text entries for settings, feedback, contact, policy, service,
 * about and two info items. Fourteen ids map to slots 1 to 14, and every one goes to the
 * superclass, so nothing is cast only for a type check. No variables are bound; mDirtyFlags runs
 * from all ones to 1 in the constructor and to 0 after a pass.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.whzm.monitor.R;

public class ActivityMyBindingImpl extends ActivityMyBinding  {

    /**
     * Fourteen ids take slots 1 to 14; slot 0 is the LinearLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_login_any, 1);
        sViewsWithIds.put(R.id.must_head_iv, 2);
        sViewsWithIds.put(R.id.must_name_tv, 3);
        sViewsWithIds.put(R.id.must_vip_tip_any, 4);
        sViewsWithIds.put(R.id.must_setting_any, 5);
        sViewsWithIds.put(R.id.must_ad_fl, 6);
        sViewsWithIds.put(R.id.must_vip_any, 7);
        sViewsWithIds.put(R.id.must_feedback_any, 8);
        sViewsWithIds.put(R.id.must_contact_any, 9);
        sViewsWithIds.put(R.id.must_policy_any, 10);
        sViewsWithIds.put(R.id.must_service_any, 11);
        sViewsWithIds.put(R.id.must_about_any, 12);
        sViewsWithIds.put(R.id.must_collect_user_info_any, 13);
        sViewsWithIds.put(R.id.must_third_party_info_any, 14);
    }

    public ActivityMyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 15 slots: the root plus fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Parameter order differs from slot order: the about text in slot 12 comes first and the vip
     * tip image in slot 4 comes last.
     */
    private ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root tag is set after the casts, so a wrongly typed view fails the constructor
        // before this binding is attached to root.
        setRootTag(root);
        // This schedules the first and only pass that the layout needs.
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
            // A nonzero flag means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The variable is ignored and true is returned.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This clears the flag under the shared lock; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
