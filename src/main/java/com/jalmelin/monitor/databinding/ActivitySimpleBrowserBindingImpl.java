/*
 * Backs ActivitySimpleBrowserBinding with the web page layout's views. Each mapped id is found in
 * the root's tree and stored at its slot, and the private constructor hands five cast slots to the
 * base constructor. One dirty-flag word, guarded by the instance lock, tells the library whether a
 * rebind is pending. Nothing is bound from variables, so a rebind only clears that flag.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public class ActivitySimpleBrowserBindingImpl extends ActivitySimpleBrowserBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
        sViewsWithIds.put(R.id.must_progress_bar, 3);
        sViewsWithIds.put(R.id.must_web_view_container, 4);
        sViewsWithIds.put(R.id.must_loading_view, 5);
    }
    public ActivitySimpleBrowserBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySimpleBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameters: the back image is slot 1, the loading view slot 5, the
        // progress bar slot 3, the title slot 2 and the web view container slot 4, so every mapped
        // slot is used.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUILoadingView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer) bindings[4]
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
