/*
 * Holds the eight id-carrying views of activity_login.xml as final fields that the constructor
 * sets once: two EditTexts, a CheckBox and five text or image views. inflate builds the layout
 * through DataBindingUtil, and bind wraps a root that is already inflated; both return the binding
 * registered for the layout, typed as this class.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_login.xml: its views with ids, in the
 * order ActivityLoginBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final android.widget.ImageView mustBackAny;
    public final android.widget.CheckBox mustCheckBox;
    public final android.widget.EditText mustCodeEt;
    public final com.allen.library.shape.ShapeTextView mustLoginAny;
    public final androidx.appcompat.widget.AppCompatTextView mustLoginWxAny;
    public final android.widget.EditText mustPhoneEt;
    public final android.widget.TextView mustPrivacyTv;
    public final android.widget.TextView mustSendCodeTv;

    /**
     * mustCodeEt and mustPhoneEt are both EditText, and mustPrivacyTv and mustSendCodeTv are both
     * TextView; swapping either pair still compiles but wires each field to the other's view, so
     * keep the alphabetical order of the fields.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustBackAny,
            android.widget.CheckBox mustCheckBox,
            android.widget.EditText mustCodeEt,
            com.allen.library.shape.ShapeTextView mustLoginAny,
            androidx.appcompat.widget.AppCompatTextView mustLoginWxAny,
            android.widget.EditText mustPhoneEt,
            android.widget.TextView mustPrivacyTv,
            android.widget.TextView mustSendCodeTv) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustCheckBox = mustCheckBox;
        this.mustCodeEt = mustCodeEt;
        this.mustLoginAny = mustLoginAny;
        this.mustLoginWxAny = mustLoginWxAny;
        this.mustPhoneEt = mustPhoneEt;
        this.mustPrivacyTv = mustPrivacyTv;
        this.mustSendCodeTv = mustSendCodeTv;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot);
    }

    /**
     * If view already has a binding, DataBindingUtil returns that one instead of creating a
     * second.
     */
    public static ActivityLoginBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
