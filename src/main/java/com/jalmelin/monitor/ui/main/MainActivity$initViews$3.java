package com.jalmelin.monitor.ui.main;

import androidx.viewpager2.widget.ViewPager2;

public final class MainActivity$initViews$3 extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainActivity$initViews$3(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        int i2 = MainActivity.DEFAULT_TAB;
        MainActivity mainActivity = this.activity;
        mainActivity.updateTabStyles(i);
    }
}
