/*
 * Typed access to the thirteen views with ids in the fragment_user_info layout: six
 * AppCompatTextViews, two LinearLayouts, two ImageViews, a FrameLayout, a TextView and an
 * ImageFilterView. The concrete subclass DataBindingUtil returns finds each view in the inflated
 * tree and passes it in. inflate builds a new tree, bind wraps one already inflated, and the
 * public final fields are how callers reach the views.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of fragment_user_info.xml: its views with ids, in the
 * order FragmentUserInfoBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
    /**
     * llAccount is the one field without the must prefix; it sorts first, so it also comes first
     * in the constructor.
     */
    public final android.widget.LinearLayout llAccount;
    public final androidx.appcompat.widget.AppCompatTextView mustAboutAny;
    public final android.widget.FrameLayout mustAdFl;
    public final androidx.appcompat.widget.AppCompatTextView mustCollectUserInfoAny;
    public final androidx.appcompat.widget.AppCompatTextView mustExitAny;
    public final androidx.appcompat.widget.AppCompatTextView mustFeedbackAny;
    /**
     * ImageFilterView comes from the ConstraintLayout library's utils package, so that library
     * must be on the classpath for this class to load.
     */
    public final androidx.constraintlayout.utils.widget.ImageFilterView mustHeadIv;
    public final android.widget.LinearLayout mustLoginAny;
    public final androidx.appcompat.widget.AppCompatTextView mustLogoffAny;
    public final android.widget.TextView mustNameTv;
    public final androidx.appcompat.widget.AppCompatTextView mustThirdPartyInfoAny;
    public final android.widget.ImageView mustVipAny;
    public final android.widget.ImageView mustVipTipAny;

    /**
     * Arguments bind by position in field order. Six of them are AppCompatTextViews, so a swap
     * among those compiles yet binds the wrong views.
     */
    public FragmentUserInfoBinding(Object _bindingComponent, View _root,
            android.widget.LinearLayout llAccount,
            androidx.appcompat.widget.AppCompatTextView mustAboutAny,
            android.widget.FrameLayout mustAdFl,
            androidx.appcompat.widget.AppCompatTextView mustCollectUserInfoAny,
            androidx.appcompat.widget.AppCompatTextView mustExitAny,
            androidx.appcompat.widget.AppCompatTextView mustFeedbackAny,
            androidx.constraintlayout.utils.widget.ImageFilterView mustHeadIv,
            android.widget.LinearLayout mustLoginAny,
            androidx.appcompat.widget.AppCompatTextView mustLogoffAny,
            android.widget.TextView mustNameTv,
            androidx.appcompat.widget.AppCompatTextView mustThirdPartyInfoAny,
            android.widget.ImageView mustVipAny,
            android.widget.ImageView mustVipTipAny) {
        super(_bindingComponent, _root, 0);
        this.llAccount = llAccount;
        this.mustAboutAny = mustAboutAny;
        this.mustAdFl = mustAdFl;
        this.mustCollectUserInfoAny = mustCollectUserInfoAny;
        this.mustExitAny = mustExitAny;
        this.mustFeedbackAny = mustFeedbackAny;
        this.mustHeadIv = mustHeadIv;
        this.mustLoginAny = mustLoginAny;
        this.mustLogoffAny = mustLogoffAny;
        this.mustNameTv = mustNameTv;
        this.mustThirdPartyInfoAny = mustThirdPartyInfoAny;
        this.mustVipAny = mustVipAny;
        this.mustVipTipAny = mustVipTipAny;
    }

    /**
     * Inflates fragment_user_info through DataBindingUtil. Root is joined only when attachToRoot
     * is true; otherwise it just supplies layout parameters.
     */
    public static FragmentUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, root, attachToRoot);
    }

    /**
     * Reuses the binding already made for this view or builds one from its layout. A view of
     * another layout fails the cast to this type.
     */
    public static FragmentUserInfoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
