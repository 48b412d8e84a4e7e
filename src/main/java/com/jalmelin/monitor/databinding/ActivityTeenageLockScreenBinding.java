/*
 * Typed access to the ten views with ids in the activity_teenage_lock_screen layout: four numbered
 * pairs of a plain View and a TextView, one EditText and a tip TextView. The concrete subclass
 * DataBindingUtil returns finds these views and passes them in by position. After that, the public
 * final fields keep them for the binding's life.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_teenage_lock_screen.xml: its views with ids, in the
 * order ActivityTeenageLockScreenBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {
    /**
     * The pairs run from 1 to 4, each an Any view followed by its Tv text view. No array ties them
     * together, so code that treats the four alike has to name each field.
     */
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

    /**
     * Arguments are matched by position only. The eight pair arguments alternate View and
     * TextView, so swapping two TextViews still compiles but binds the wrong views.
     */
    public ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root,
            android.view.View mustInput1Any,
            android.widget.TextView mustInput1Tv,
            android.view.View mustInput2Any,
            android.widget.TextView mustInput2Tv,
            android.view.View mustInput3Any,
            android.widget.TextView mustInput3Tv,
            android.view.View mustInput4Any,
            android.widget.TextView mustInput4Tv,
            android.widget.EditText mustInputEt,
            android.widget.TextView mustTipTv) {
        super(_bindingComponent, _root, 0);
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
    }

    /**
     * Inflates a new activity_teenage_lock_screen tree through DataBindingUtil; attachToRoot
     * decides whether root receives it.
     */
    public static ActivityTeenageLockScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_teenage_lock_screen, root, attachToRoot);
    }

    /**
     * Returns the binding for a view already inflated from this layout. A view of another layout
     * fails the cast.
     */
    public static ActivityTeenageLockScreenBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
