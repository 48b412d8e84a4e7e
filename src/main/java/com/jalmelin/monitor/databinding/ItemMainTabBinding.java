/*
 * Declares the abstract binding type for the item_main_tab layout, holding its icon and title
 * views and creating instances through DataBindingUtil.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public abstract class ItemMainTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Passed to ViewDataBinding as the count of observable fields to track; zero means none are
     * tracked.
     */
    public static final int defaultFlags = 0;
        public ItemMainTabBinding(Object _bindingComponent, View _root, android.widget.ImageView icon, android.widget.TextView title) {
        super(_bindingComponent, _root, defaultFlags);
        this.icon = icon;
        this.title = title;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; DataBindingUtil picks the
     * concrete binding class to return.
     */
    public static ItemMainTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_main_tab, root, attachToRoot);
    }
}
