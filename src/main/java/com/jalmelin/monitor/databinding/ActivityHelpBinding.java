/*
 * Typed access to the six id-carrying views of activity_help.xml, held in final fields that the
 * constructor fills once. Callers get an instance through inflate or bind, both of which ask
 * DataBindingUtil for the binding tied to the layout and cast it to this type; the fields are
 * listed alphabetically by name, and the constructor takes them in that same order.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_help.xml: its views with ids, in the
 * order ActivityHelpBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    public final android.widget.ImageView mustBackAny;
    public final android.widget.ImageView mustContent1Iv;
    public final android.widget.ImageView mustContent2Iv;
    public final android.widget.TextView mustContentTv;
    public final com.allen.library.shape.ShapeTextView mustNextTv;
    public final android.widget.TextView mustTitleTv;

    /**
     * Three ImageView parameters sit side by side, so a caller that swaps them still compiles but
     * binds the wrong pictures.
     */
    public ActivityHelpBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustBackAny,
            android.widget.ImageView mustContent1Iv,
            android.widget.ImageView mustContent2Iv,
            android.widget.TextView mustContentTv,
            com.allen.library.shape.ShapeTextView mustNextTv,
            android.widget.TextView mustTitleTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustContent1Iv = mustContent1Iv;
        this.mustContent2Iv = mustContent2Iv;
        this.mustContentTv = mustContentTv;
        this.mustNextTv = mustNextTv;
        this.mustTitleTv = mustTitleTv;
    }

    /**
     * A null root leaves the inflated views unattached.
     */
    public static ActivityHelpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_help, root, attachToRoot);
    }

    public static ActivityHelpBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
