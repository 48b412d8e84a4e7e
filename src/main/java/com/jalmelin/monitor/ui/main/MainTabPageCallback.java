/*
 * Passes each page selection of a ViewPager2 to MainActivity.updateTabStyles with the new
 * position, so the tab styles follow the page shown.
 */
package com.jalmelin.monitor.ui.main;

import androidx.viewpager2.widget.ViewPager2;

public final class MainTabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainTabPageCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        this.activity.updateTabStyles(position);
    }
}
