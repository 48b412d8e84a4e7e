/*
 * Typed access to the thirteen views with ids in the activity_teenage_password layout: a back
 * image, title, description and tip text, one EditText and four numbered pairs of a plain View and
 * a TextView. It uses the same four-pair naming as ActivityTeenageLockScreenBinding. The two share
 * no base beyond ViewDataBinding, so code written against one does not accept the other.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_teenage_password.xml: its views with ids, in the
 * order ActivityTeenagePasswordBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order of their names, and the constructor takes its arguments in
     * this same order.
     */
    public final android.widget.ImageView mustBackAny;
    public final android.widget.TextView mustDescTv;
    public final android.view.View mustInput1Any;
    public final android.widget.TextView mustInput1Tv;
    public final android.view.View mustInput2Any;
    public final android.widget.TextView mustInput2Tv;
    public final android.view.View mustInput3Any;
    public final android.widget.TextView mustInput3Tv;
    public final android.view.View mustInput4Any;
    public final android.widget.TextView mustInput4Tv;
    public final android.widget.EditText mustInputEt;
    public final android.widget.TextView mustTipTv;
    public final android.widget.TextView mustTitleTv;

    /**
     * All thirteen arguments are bound by position, and eight of them are TextViews. Misordering
     * among those compiles cleanly and silently binds the wrong views.
     */
    public ActivityTeenagePasswordBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustBackAny,
            android.widget.TextView mustDescTv,
            android.view.View mustInput1Any,
            android.widget.TextView mustInput1Tv,
            android.view.View mustInput2Any,
            android.widget.TextView mustInput2Tv,
            android.view.View mustInput3Any,
            android.widget.TextView mustInput3Tv,
            android.view.View mustInput4Any,
            android.widget.TextView mustInput4Tv,
            android.widget.EditText mustInputEt,
            android.widget.TextView mustTipTv,
            android.widget.TextView mustTitleTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustDescTv = mustDescTv;
        this.mustInput1Any = mustInput1Any;
        this.mustInput1Tv = mustInput1Tv;
        this.mustInput2Any = mustInput2Any;
        this.mustInput2Tv = mustInput2Tv;
        this.mustInput3Any = mustInput3Any;
        this.mustInput3Tv = mustInput3Tv;
        this.mustInput4Any = mustInput4Any;
        this.mustInput4Tv = mustInput4Tv;
        this.mustInputEt = mustInputEt;
        this.mustTipTv = mustTipTv;
        this.mustTitleTv = mustTitleTv;
    }

    /**
     * Inflates activity_teenage_password through DataBindingUtil; root is attached to only when
     * attachToRoot is true.
     */
    public static ActivityTeenagePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teenage_password, root, attachToRoot);
    }

    /**
     * Looks up or builds the binding for a view from activity_teenage_password. A view of another
     * layout fails the cast on return.
     */
    public static ActivityTeenagePasswordBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
