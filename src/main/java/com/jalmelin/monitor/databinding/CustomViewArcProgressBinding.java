package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The left and right images of the arc progress view, kept as final fields.
 */
public abstract class CustomViewArcProgressBinding extends ViewDataBinding {

        /**
         * Set to 0 in the static block below and never changed in this class.
         */
        public static final int bindingVersion;

        public final ImageView leftImage;

        public final ImageView rightImage;

    public CustomViewArcProgressBinding(Object _bindingComponent, View _root
        ,ImageView leftImage
        ,ImageView rightImage
    ) {
        // No observable fields, so 0 is passed.
        super(_bindingComponent, _root, 0);


            this.leftImage = leftImage;


            this.rightImage = rightImage;

    }

    static {
        bindingVersion = 0;
    }

}
