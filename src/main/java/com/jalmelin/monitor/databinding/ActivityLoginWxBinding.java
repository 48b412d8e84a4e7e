/*
 * Typed holder for the five id-carrying views of activity_login_wx.xml, stored once in final
 * fields in the alphabetical order of their names. inflate and bind obtain the instance from
 * DataBindingUtil for that layout.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_login_wx.xml: its views with ids, in the
 * order ActivityLoginWxBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityLoginWxBinding extends ViewDataBinding {
    public final android.widget.ImageView mustBackAny;
    public final android.widget.CheckBox mustCheckBox;
    public final com.allen.library.shape.ShapeTextView mustLoginAny;
    public final android.widget.TextView mustLoginOther;
    public final android.widget.TextView mustPrivacyTv;

    /**
     * mustLoginOther and mustPrivacyTv are both TextView parameters, so swapping them still
     * compiles but wires each field to the other's view.
     */
    public ActivityLoginWxBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustBackAny,
            android.widget.CheckBox mustCheckBox,
            com.allen.library.shape.ShapeTextView mustLoginAny,
            android.widget.TextView mustLoginOther,
            android.widget.TextView mustPrivacyTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustCheckBox = mustCheckBox;
        this.mustLoginAny = mustLoginAny;
        this.mustLoginOther = mustLoginOther;
        this.mustPrivacyTv = mustPrivacyTv;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
     * root view itself.
     */
    public static ActivityLoginWxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login_wx, root, attachToRoot);
    }

    public static ActivityLoginWxBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
