/*
 * Base binding for the about layout, exposing the extra-info layout, back button and version text
 * as final fields that the constructor sets once.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final com.ralterix.android.extrainfo.ExtraInfoLayout extraInfoLayout;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView versionText;
    public ActivityAboutBinding(final Object _bindingComponent, final View _root,
        final com.ralterix.android.extrainfo.ExtraInfoLayout extraInfoLayout, final android.widget.ImageView backButton,
        final android.widget.TextView versionText) {

        // A local field count of 0 tells ViewDataBinding that this binding observes no data
        // fields.
        super(_bindingComponent, _root, 0);
        this.extraInfoLayout = extraInfoLayout;
        this.backButton = backButton;
        this.versionText = versionText;
    }

}
