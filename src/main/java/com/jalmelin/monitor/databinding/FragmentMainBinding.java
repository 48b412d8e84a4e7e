/*
 * Base binding holding the mustAdFl FrameLayout and a RecyclerView, each stored under its
 * parameter's name. It passes zero local fields to ViewDataBinding, so no observable data is
 * watched.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMainBinding extends ViewDataBinding {
    public final FrameLayout mustAdFl;

    public final RecyclerView recyclerView;

    public FragmentMainBinding(Object _bindingComponent, View _root,
            FrameLayout mustAdFl, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.recyclerView = recyclerView;
    }

}
