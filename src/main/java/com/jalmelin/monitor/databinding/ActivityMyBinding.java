/*
 * Typed holder for the fourteen id-carrying views of activity_my.xml: nine TextViews, plus an
 * ImageFilterView, two ImageViews, a FrameLayout and a LinearLayout. The constructor stores each
 * view once in a final field, in the alphabetical order of the field names. inflate and bind reach
 * it through DataBindingUtil, which returns the binding registered for the layout, typed as this
 * class.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_my.xml: its views with ids, in the
 * order ActivityMyBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivityMyBinding extends ViewDataBinding {
    public final android.widget.TextView mustAboutAny;
    public final android.widget.FrameLayout mustAdFl;
    public final android.widget.TextView mustCollectUserInfoAny;
    public final android.widget.TextView mustContactAny;
    public final android.widget.TextView mustFeedbackAny;
    public final androidx.constraintlayout.utils.widget.ImageFilterView mustHeadIv;
    public final android.widget.LinearLayout mustLoginAny;
    public final android.widget.TextView mustNameTv;
    public final android.widget.TextView mustPolicyAny;
    public final android.widget.TextView mustServiceAny;
    public final android.widget.TextView mustSettingAny;
    public final android.widget.TextView mustThirdPartyInfoAny;
    public final android.widget.ImageView mustVipAny;
    public final android.widget.ImageView mustVipTipAny;

    /**
     * Nine of the parameters are TextView, from mustAboutAny to mustThirdPartyInfoAny, so a swap
     * among them compiles and binds a field to another view; the same goes for mustVipAny and
     * mustVipTipAny, which are both ImageView.
     */
    public ActivityMyBinding(Object _bindingComponent, View _root,
            android.widget.TextView mustAboutAny,
            android.widget.FrameLayout mustAdFl,
            android.widget.TextView mustCollectUserInfoAny,
            android.widget.TextView mustContactAny,
            android.widget.TextView mustFeedbackAny,
            androidx.constraintlayout.utils.widget.ImageFilterView mustHeadIv,
            android.widget.LinearLayout mustLoginAny,
            android.widget.TextView mustNameTv,
            android.widget.TextView mustPolicyAny,
            android.widget.TextView mustServiceAny,
            android.widget.TextView mustSettingAny,
            android.widget.TextView mustThirdPartyInfoAny,
            android.widget.ImageView mustVipAny,
            android.widget.ImageView mustVipTipAny) {
        // Fields are assigned after super returns; each one is final, so a different view needs a
        // new binding.
        super(_bindingComponent, _root, 0);
        this.mustAboutAny = mustAboutAny;
        this.mustAdFl = mustAdFl;
        this.mustCollectUserInfoAny = mustCollectUserInfoAny;
        this.mustContactAny = mustContactAny;
        this.mustFeedbackAny = mustFeedbackAny;
        this.mustHeadIv = mustHeadIv;
        this.mustLoginAny = mustLoginAny;
        this.mustNameTv = mustNameTv;
        this.mustPolicyAny = mustPolicyAny;
        this.mustServiceAny = mustServiceAny;
        this.mustSettingAny = mustSettingAny;
        this.mustThirdPartyInfoAny = mustThirdPartyInfoAny;
        this.mustVipAny = mustVipAny;
        this.mustVipTipAny = mustVipTipAny;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; with a null root the result
     * has no parent and takes no layout params from it.
     */
    public static ActivityMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_my, root, attachToRoot);
    }

    public static ActivityMyBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
