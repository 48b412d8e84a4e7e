/*
 * Typed access to the six views with ids in the activity_play layout: two ImageViews, three text
 * views and a TXCloudVideoView. The concrete subclass that DataBindingUtil returns locates them
 * and passes them in. inflate starts a new tree, bind wraps one already inflated, and the public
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
 * Stands in for the data-binding compiler's base class of activity_play.xml: its views with ids, in the
 * order ActivityPlayBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    public final android.widget.ImageView mustBackAny;
    public final android.widget.ImageView mustCloseAny;
    public final androidx.appcompat.widget.AppCompatTextView mustMuteTv;
    public final android.widget.TextView mustTimeTv;
    public final android.widget.TextView mustTitleTv;
    public final com.tencent.rtmp.ui.TXCloudVideoView mustTxCloudVideoView;

    /**
     * Arguments are matched by position in field order. mustTimeTv and mustTitleTv share a type,
     * so swapping them would still compile but bind the wrong views.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustBackAny,
            android.widget.ImageView mustCloseAny,
            androidx.appcompat.widget.AppCompatTextView mustMuteTv,
            android.widget.TextView mustTimeTv,
            android.widget.TextView mustTitleTv,
            com.tencent.rtmp.ui.TXCloudVideoView mustTxCloudVideoView) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustCloseAny = mustCloseAny;
        this.mustMuteTv = mustMuteTv;
        this.mustTimeTv = mustTimeTv;
        this.mustTitleTv = mustTitleTv;
        this.mustTxCloudVideoView = mustTxCloudVideoView;
    }

    /**
     * Inflates a new activity_play tree; root receives it only when attachToRoot is true.
     */
    public static ActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_play, root, attachToRoot);
    }

    /**
     * Returns the binding already made for this view, or builds one for it. A view from another
     * layout fails the cast to this type.
     */
    public static ActivityPlayBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
