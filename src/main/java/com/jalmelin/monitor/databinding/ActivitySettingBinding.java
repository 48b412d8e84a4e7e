/*
 * Base binding for the settings screen that holds four view references, each assigned once in the
 * constructor from the arguments in parameter order.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralterix.android.extrainfo.ExtraInfoLayout;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final ExtraInfoLayout extraInfoLayout;

    public final ImageView backButton;

    public final TextView exitButton;

    public final TextView logoutButton;

    public ActivitySettingBinding(Object _bindingComponent, View _root
            , ExtraInfoLayout extraInfoLayout
            , ImageView backButton
            , TextView exitButton
            , TextView logoutButton
    ) {
        // Passes 0 as the count of observable local fields, so nothing in this binding is watched
        // for changes.
        super(_bindingComponent, _root, 0);

        this.extraInfoLayout = extraInfoLayout;

        this.backButton = backButton;

        this.exitButton = exitButton;

        this.logoutButton = logoutButton;
    }
}
