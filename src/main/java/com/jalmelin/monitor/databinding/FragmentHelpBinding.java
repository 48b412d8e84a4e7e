/*
 * Base binding for a help page. It keeps the two content icons and the content and title TextViews
 * as fields, while the ShapeLinearLayout argument is accepted but not stored. It passes zero local
 * fields, so nothing is observed.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    public final ImageView content1Icon;

    public final ImageView content2Icon;

    public final TextView contentText;

    public final TextView titleText;

    public FragmentHelpBinding(Object _bindingComponent, View _root, ImageView content1Iv,
            ImageView content2Iv, TextView contentTv, TextView titleTv, ShapeLinearLayout sllContent) {
        super(_bindingComponent, _root, 0);
        this.content1Icon = content1Iv;
        this.content2Icon = content2Iv;
        this.contentText = contentTv;
        this.titleText = titleTv;
    }

}
