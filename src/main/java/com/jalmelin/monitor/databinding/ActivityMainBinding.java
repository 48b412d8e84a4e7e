/*
 * Typed holder for the seven id-carrying views of activity_main.xml, among them a ViewPager2 and a
 * LinearLayout, kept in final fields named in alphabetical order and filled once by the
 * constructor. inflate creates the layout through DataBindingUtil; bind attaches to a root that
 * was inflated from it.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_main.xml: its views with ids, in the
 * order ActivityMainBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final android.widget.ImageView mustHelpAny;
    public final android.widget.ImageView mustMyAny;
    public final android.widget.LinearLayout mustTabLl;
    public final android.widget.TextView mustTitleTv;
    public final androidx.viewpager2.widget.ViewPager2 mustViewPager;
    public final android.widget.FrameLayout mustVipAny;
    public final android.widget.ImageView mustVipCloseAny;

    /**
     * mustHelpAny, mustMyAny and mustVipCloseAny are all ImageView, and mustTitleTv is the only
     * TextView; keep the parameter order in step with the field order, because the compiler cannot
     * catch swapped ImageViews.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustHelpAny,
            android.widget.ImageView mustMyAny,
            android.widget.LinearLayout mustTabLl,
            android.widget.TextView mustTitleTv,
            androidx.viewpager2.widget.ViewPager2 mustViewPager,
            android.widget.FrameLayout mustVipAny,
            android.widget.ImageView mustVipCloseAny) {
        super(_bindingComponent, _root, 0);
        this.mustHelpAny = mustHelpAny;
        this.mustMyAny = mustMyAny;
        this.mustTabLl = mustTabLl;
        this.mustTitleTv = mustTitleTv;
        this.mustViewPager = mustViewPager;
        this.mustVipAny = mustVipAny;
        this.mustVipCloseAny = mustVipCloseAny;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }

    /**
     * Returns any binding already attached to view rather than a new one.
     */
    public static ActivityMainBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
