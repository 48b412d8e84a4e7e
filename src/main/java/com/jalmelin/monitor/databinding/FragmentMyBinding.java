/*
 * Typed access to the eight views with ids in the fragment_my layout, among them a
 * TXCloudVideoView, a LinearLayout and a plain View. The concrete subclass DataBindingUtil returns
 * finds each view in the inflated tree and passes it to the constructor in field order. The public
 * final fields hold the views from then on.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of fragment_my.xml: its views with ids, in the
 * order FragmentMyBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView mustOffScreenTv;
    public final android.widget.LinearLayout mustPermissionAny;
    public final androidx.appcompat.widget.AppCompatTextView mustQrcodeAny;
    public final com.allen.library.shape.ShapeTextView mustRequestAny;
    public final android.widget.ImageView mustSwitchAny;
    public final androidx.appcompat.widget.AppCompatTextView mustSwitchTv;
    public final com.tencent.rtmp.ui.TXCloudVideoView mustTxCloudVideoView;
    /**
     * Typed as a plain View, so without a cast only View methods such as visibility apply.
     */
    public final android.view.View viewSpace004;

    /**
     * Arguments bind by position. Three of them are AppCompatTextViews, so swapping two of those
     * compiles but binds the wrong views.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatTextView mustOffScreenTv,
            android.widget.LinearLayout mustPermissionAny,
            androidx.appcompat.widget.AppCompatTextView mustQrcodeAny,
            com.allen.library.shape.ShapeTextView mustRequestAny,
            android.widget.ImageView mustSwitchAny,
            androidx.appcompat.widget.AppCompatTextView mustSwitchTv,
            com.tencent.rtmp.ui.TXCloudVideoView mustTxCloudVideoView,
            android.view.View viewSpace004) {
        super(_bindingComponent, _root, 0);
        this.mustOffScreenTv = mustOffScreenTv;
        this.mustPermissionAny = mustPermissionAny;
        this.mustQrcodeAny = mustQrcodeAny;
        this.mustRequestAny = mustRequestAny;
        this.mustSwitchAny = mustSwitchAny;
        this.mustSwitchTv = mustSwitchTv;
        this.mustTxCloudVideoView = mustTxCloudVideoView;
        this.viewSpace004 = viewSpace004;
    }

    /**
     * Inflates fragment_my. In a fragment's onCreateView the fragment adds the returned root to
     * its container itself, so attachToRoot true there would give the view a second parent and
     * throw.
     */
    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot);
    }

    /**
     * Reuses or builds the binding for a view inflated from fragment_my. A view from another
     * layout fails the cast.
     */
    public static FragmentMyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
