/*
 * Serves MainActivity's tabFragments to a ViewPager2 by position. getItemCount returns the list
 * size, and createFragment returns the stored instance rather than building a new one. Both read
 * the list from the activity at call time, so it must be set before the pager queries the adapter.
 */
package com.jalmelin.monitor.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.util.Preconditions;

import java.util.ArrayList;

public final class MainTabPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainTabPagerAdapter(MainActivity mainActivity) {
        super(mainActivity);
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        ArrayList arrayList = this.activity.tabFragments;
        if (arrayList == null) {
            Preconditions.throwUninitialized("mTabFragments");
            throw null;
        }
        // The position comes from the pager and falls within 0 to getItemCount() - 1.
        Object obj = arrayList.get(i);
        Preconditions.checkNotNullValue(obj, "get(...)");
        return (Fragment) obj;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        ArrayList arrayList = this.activity.tabFragments;
        if (arrayList != null) {
            return arrayList.size();
        }
        Preconditions.throwUninitialized("mTabFragments");
        throw null;
    }
}
