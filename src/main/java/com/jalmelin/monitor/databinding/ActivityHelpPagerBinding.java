/*
 * Base binding for the paged help layout, exposing the back button, the ViewPager for the help
 * pages and the ViewPagerIndicator as final fields that the constructor assigns once.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpPagerBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final androidx.viewpager.widget.ViewPager helpPager;
    public final com.jalmelin.monitor.views.ViewPagerIndicator pagerIndicator;
    public ActivityHelpPagerBinding(final Object _bindingComponent, final View _root,
        final android.widget.ImageView backButton, final androidx.viewpager.widget.ViewPager helpPager,
        final com.jalmelin.monitor.views.ViewPagerIndicator pagerIndicator) {

        // A local field count of 0 means no data fields are observed.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.helpPager = helpPager;
        this.pagerIndicator = pagerIndicator;
    }

}
