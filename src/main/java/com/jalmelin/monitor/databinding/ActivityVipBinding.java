/*
 * Typed access to the eight views with ids in the activity_vip layout, among them a RecyclerView,
 * a ShapeTextView and two AppCompatTextViews. The concrete subclass DataBindingUtil returns
 * locates each view and passes it to the constructor in field order. Afterwards the public final
 * fields are how callers reach the views.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_vip.xml: its views with ids, in the
 * order ActivityVipBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView mustAliAny;
    public final android.widget.ImageView mustBackAny;
    public final com.allen.library.shape.ShapeTextView mustPayAny;
    public final android.widget.TextView mustPrivacyCheckAny;
    public final android.widget.ImageView mustPrivacyIv;
    public final android.widget.TextView mustPrivacyTv;
    public final androidx.recyclerview.widget.RecyclerView mustRecyclerView;
    public final androidx.appcompat.widget.AppCompatTextView mustWxAny;

    /**
     * Arguments bind by position in field order. mustAliAny and mustWxAny share a type, as do
     * mustPrivacyCheckAny and mustPrivacyTv, so swapping either pair compiles but binds the wrong
     * views.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatTextView mustAliAny,
            android.widget.ImageView mustBackAny,
            com.allen.library.shape.ShapeTextView mustPayAny,
            android.widget.TextView mustPrivacyCheckAny,
            android.widget.ImageView mustPrivacyIv,
            android.widget.TextView mustPrivacyTv,
            androidx.recyclerview.widget.RecyclerView mustRecyclerView,
            androidx.appcompat.widget.AppCompatTextView mustWxAny) {
        super(_bindingComponent, _root, 0);
        this.mustAliAny = mustAliAny;
        this.mustBackAny = mustBackAny;
        this.mustPayAny = mustPayAny;
        this.mustPrivacyCheckAny = mustPrivacyCheckAny;
        this.mustPrivacyIv = mustPrivacyIv;
        this.mustPrivacyTv = mustPrivacyTv;
        this.mustRecyclerView = mustRecyclerView;
        this.mustWxAny = mustWxAny;
    }

    /**
     * Inflates a new activity_vip tree. With attachToRoot false, the caller adds getRoot() to its
     * parent itself.
     */
    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_vip, root, attachToRoot);
    }

    /**
     * Returns the binding of a view from activity_vip, reusing one already made for it. A view of
     * another layout fails the cast.
     */
    public static ActivityVipBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
