/*
 * Serves a fixed list of fragments to a ViewPager, and only the page on screen may reach the
 * resumed state.
 */
package com.jalmelin.monitor.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    public final List fragments;

    public ViewPagerFragmentAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The raw list is cast on read, so every element must be a Fragment or paging throws
        // ClassCastException.
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
