/*
 * Base binding for the arc progress layout that holds its left and right image views and inflates
 * that layout through DataBindingUtil.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

public abstract class CustomViewArcProgressBinding extends ViewDataBinding {

        public static final int bindingVersion;

        public final ImageView leftImage;

        public final ImageView rightImage;

    public CustomViewArcProgressBinding(Object _bindingComponent, View _root
        ,ImageView leftImage
        ,ImageView rightImage
    ) {
        super(_bindingComponent, _root, 0);


            this.leftImage = leftImage;


            this.rightImage = rightImage;

    }

    static {
        bindingVersion = 0;
    }


    /**
     * Inflates R.layout.custom_view_arc_progress into root, attaching it only when attachToRoot is
     * true, and returns the binding that DataBindingUtil creates for it.
     */
    public static CustomViewArcProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.custom_view_arc_progress, root, attachToRoot);
    }
}
