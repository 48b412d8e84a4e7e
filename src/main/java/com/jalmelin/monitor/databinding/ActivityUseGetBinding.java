/*
 * Base binding that holds a back image and two further image views, size and time, each assigned
 * once from the constructor arguments.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUseGetBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView sizeButton;

    public final ImageView timeButton;

    public ActivityUseGetBinding(Object _bindingComponent, View _root
            , ImageView backButton
            , ImageView sizeButton
            , ImageView timeButton
    ) {
        // No observable local fields are tracked.
        super(_bindingComponent, _root, 0);

        this.backButton = backButton;

        this.sizeButton = sizeButton;

        this.timeButton = timeButton;
    }
}
