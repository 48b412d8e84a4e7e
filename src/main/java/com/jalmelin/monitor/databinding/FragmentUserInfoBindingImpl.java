/*
 * Builds a data-binding object over a layout whose root is a NestedScrollView. It exposes thirteen
 * mapped views through the superclass and checks two more by cast. The static userInfoViewIds
 * table assigns fifteen view IDs to slots 1 to 15, mapBindings collects the views into a 16-entry
 * array, and the private constructor distributes them. After tagging the root, the constructor
 * calls invalidateAll; because executeBindings only resets mDirtyFlags, the resulting rebind
 * changes no views.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.allen.library.shape.ShapeLinearLayout;
import com.whzm.monitor.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    /**
     * Slot numbers index the array mapBindings returns; for example, must_ad_fl is slot 7 and
     * reaches the superclass through bindings[7] as a FrameLayout.
     */
    public static final SparseIntArray userInfoViewIds;
    static {
        userInfoViewIds = new SparseIntArray();
        userInfoViewIds.put(R.id.iv_top, 1);
        userInfoViewIds.put(R.id.must_vip_any, 2);
        userInfoViewIds.put(R.id.must_login_any, 3);
        userInfoViewIds.put(R.id.must_head_iv, 4);
        userInfoViewIds.put(R.id.must_name_tv, 5);
        userInfoViewIds.put(R.id.must_vip_tip_any, 6);
        userInfoViewIds.put(R.id.must_ad_fl, 7);
        userInfoViewIds.put(R.id.sll_content, 8);
        userInfoViewIds.put(R.id.must_feedback_any, 9);
        userInfoViewIds.put(R.id.must_about_any, 10);
        userInfoViewIds.put(R.id.must_collect_user_info_any, 11);
        userInfoViewIds.put(R.id.must_third_party_info_any, 12);
        userInfoViewIds.put(R.id.ll_account, 13);
        userInfoViewIds.put(R.id.must_logoff_any, 14);
        userInfoViewIds.put(R.id.must_exit_any, 15);
    }

    public FragmentUserInfoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A count of 16 is the largest slot, 15, plus one for the root at slot 0; a smaller count
        // would make reading bindings[15] below throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, userInfoViewIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // Views without a field are still checked against their layout types
        ImageView topImageView = (ImageView) bindings[1];
        ShapeLinearLayout contentLayout = (ShapeLinearLayout) bindings[8];
        ((NestedScrollView) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId even though no variable is kept, so callers cannot use
        // the result to detect an unknown ID.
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
        // Returning false tells the framework that no tracked field change needs a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
