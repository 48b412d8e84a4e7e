/*
 * Base binding for the teenage screen that keeps references to a back button, a shaped container
 * and a text view, each set once from the constructor arguments.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityTeenageBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ShapeLinearLayout teenageContainer;

    public final TextView teenageText;

    public ActivityTeenageBinding(Object _bindingComponent, View _root
            , ImageView backButton
            , ShapeLinearLayout teenageContainer
            , TextView teenageText
    ) {
        // Zero observable local fields are declared for this binding.
        super(_bindingComponent, _root, 0);

        this.backButton = backButton;

        this.teenageContainer = teenageContainer;

        this.teenageText = teenageText;
    }
}
