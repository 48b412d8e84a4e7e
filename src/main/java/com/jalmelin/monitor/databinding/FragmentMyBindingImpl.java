/*
 * Wraps a layout whose root is a ConstraintLayout in a data-binding object that exposes eight of
 * its thirteen mapped views as superclass fields. myViewIds gives each view ID its slot, the
 * public constructor fills a 14-entry array with mapBindings, and the private constructor casts
 * slots into the superclass and into locals. Dirty state lives in mDirtyFlags under this object's
 * lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.jalmelin.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmelin.monitor.views.StatusBarView;
import com.whzm.monitor.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Slots run 1 to 13 with slot 0 holding the root, which is why mapBindings gets a count of 14;
     * putting the same view ID twice would replace its earlier slot.
     */
    public static final SparseIntArray myViewIds;
    static {
        myViewIds = new SparseIntArray();
        myViewIds.put(R.id.viewVideo, 1);
        myViewIds.put(R.id.must_tx_cloud_video_view, 2);
        myViewIds.put(R.id.must_permission_any, 3);
        myViewIds.put(R.id.must_request_any, 4);
        myViewIds.put(R.id.cl_content, 5);
        myViewIds.put(R.id.status_bar, 6);
        myViewIds.put(R.id.tv_time, 7);
        myViewIds.put(R.id.ll_device_type, 8);
        myViewIds.put(R.id.must_switch_tv, 9);
        myViewIds.put(R.id.must_switch_any, 10);
        myViewIds.put(R.id.must_qrcode_any, 11);
        myViewIds.put(R.id.must_off_screen_tv, 12);
        myViewIds.put(R.id.viewSpace004, 13);
    }

    public FragmentMyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, myViewIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the superclass constructor's parameters: slots 12,
        // 3, 11, 4, 10, 9, 2 and 13 feed it, in that order.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2]
            , (android.view.View) bindings[13]
            );
        // Views without a field are still checked against their layout types
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[5];
        LinearLayout deviceTypeLayout = (LinearLayout) bindings[8];
        StatusBarView statusBar = (StatusBarView) bindings[6];
        TextView timeTextView = (TextView) bindings[7];
        CardView videoCardView = (CardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block; only the flag write is guarded.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole bind, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
