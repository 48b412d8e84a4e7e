/*
 * Binds the dialog_privacy layout with plain view binding instead of DataBindingUtil. The static
 * methods inflate the layout, find its six id-bearing children with findViewById and wrap them,
 * with the root, in a new instance. Every call to inflate or bind makes a fresh instance; nothing
 * is stored on the view, unlike the DataBindingUtil-based bindings beside it.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.whzm.monitor.R;

/**
 * View binding of dialog_privacy.xml, the plain privacy dialog: welcome line, content, the
 * consent image (its selected state is the consent), the agreement links and the two buttons.
 */
public final class DialogPrivacyBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout; getRoot hands it out as a plain View.
     */
    private final LinearLayout rootView;

    public final ShapeTextView mustAgreeAny;

    public final TextView mustBusinessTv;

    public final ImageView mustCheckIv;

    public final TextView mustContentTv;

    public final TextView mustDisagreeAny;

    public final TextView mustPrivacyTv;

    private DialogPrivacyBinding(LinearLayout rootView, ShapeTextView mustAgreeAny, TextView mustBusinessTv,
            ImageView mustCheckIv, TextView mustContentTv, TextView mustDisagreeAny, TextView mustPrivacyTv) {
        this.rootView = rootView;
        this.mustAgreeAny = mustAgreeAny;
        this.mustBusinessTv = mustBusinessTv;
        this.mustCheckIv = mustCheckIv;
        this.mustContentTv = mustContentTv;
        this.mustDisagreeAny = mustDisagreeAny;
        this.mustPrivacyTv = mustPrivacyTv;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is attached nowhere, and its layout attributes get no
     * parent to resolve against.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards, so bind runs on the
        // layout's own root rather than on parent. Parent still supplies layout parameters when
        // given. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast throws. An id missing from the view tree leaves
     * that field null, since the findViewById results are not checked.
     */
    public static DialogPrivacyBinding bind(View rootView) {
        return new DialogPrivacyBinding((LinearLayout) rootView,
                (ShapeTextView) rootView.findViewById(R.id.must_agree_any),
                (TextView) rootView.findViewById(R.id.must_business_tv),
                (ImageView) rootView.findViewById(R.id.must_check_iv),
                (TextView) rootView.findViewById(R.id.must_content_tv),
                (TextView) rootView.findViewById(R.id.must_disagree_any),
                (TextView) rootView.findViewById(R.id.must_privacy_tv));
    }

}
