/*
 * Typed access to the six views with ids in the activity_ping layout. DataBindingUtil builds the
 * concrete subclass, ActivityPingBindingImpl, which finds those views in the inflated tree and
 * hands them to the constructor. Callers use inflate for a new tree or bind for a tree already
 * inflated, then read the views through the public final fields, which are set once and never
 * change.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_ping.xml: its views with ids, in the
 * order ActivityPingBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityPingBinding extends ViewDataBinding {
    public final com.jalmelin.monitor.views.ArcProgressView dashBoardView;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvPing;
    public final android.widget.TextView tvPingState;
    public final android.widget.TextView tvPutPing;
    public final android.widget.TextView tvRedPing;

    public ActivityPingBinding(Object _bindingComponent, View _root,
            com.jalmelin.monitor.views.ArcProgressView dashBoardView,
            android.widget.ImageView ivBack,
            android.widget.TextView tvPing,
            android.widget.TextView tvPingState,
            android.widget.TextView tvPutPing,
            android.widget.TextView tvRedPing) {
        super(_bindingComponent, _root, 0);
        this.dashBoardView = dashBoardView;
        this.ivBack = ivBack;
        this.tvPing = tvPing;
        this.tvPingState = tvPingState;
        this.tvPutPing = tvPutPing;
        this.tvRedPing = tvRedPing;
    }

    /**
     * Inflates activity_ping through DataBindingUtil. With attachToRoot true and a non-null root,
     * the new tree is added to root; otherwise root only lends layout parameters, and the caller
     * attaches the returned binding's root itself.
     */
    public static ActivityPingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ping, root, attachToRoot);
    }

    /**
     * The result is cast to ActivityPingBinding on return, so a view inflated from a different
     * data-binding layout ends in ClassCastException.
     */
    public static ActivityPingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
