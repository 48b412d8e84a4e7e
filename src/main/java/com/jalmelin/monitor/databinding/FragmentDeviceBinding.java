/*
 * Base binding for a screen with a list and two image buttons. It stores the add ImageView, the
 * RecyclerView and the VIP ImageView under renamed fields: mustAdd becomes addButton and mustVip
 * becomes vipButton. No observable local fields are registered.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
    public final ImageView addButton;

    public final RecyclerView recyclerView;

    public final ImageView vipButton;

    public FragmentDeviceBinding(Object _bindingComponent, View _root, ImageView mustAdd,
            RecyclerView recyclerView, ImageView mustVip) {
        super(_bindingComponent, _root, 0);
        this.addButton = mustAdd;
        this.recyclerView = recyclerView;
        this.vipButton = mustVip;
    }

}
