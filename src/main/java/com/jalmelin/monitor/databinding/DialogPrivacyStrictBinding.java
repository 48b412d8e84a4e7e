/*
 * Binds the strict privacy dialog by direct lookups. inflate inflates dialog_privacy_strict
 * detached, adds it to the parent only when asked, then calls bind. bind finds the agree button,
 * the checkbox and four TextViews under the FrameLayout root and passes them to the constructor.
 * The constructor stores each view under a field whose name differs from its parameter, so the
 * pairing between the two matters.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.whzm.monitor.R;

public final class DialogPrivacyStrictBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final CheckBox mustCheckBox;

    public final ShapeTextView mustAgreeAny;

    public final TextView mustBusinessTv;

    public final TextView mustContentTv;

    public final TextView mustPrivacyTv;

    public final TextView mustDisagreeAny;

    /**
     * The parameter order is confirm, title, checkbox, content, policy, cancel. For example,
     * titleText comes from must_business_tv and lands in mustBusinessTv, and privacyCheck comes
     * from must_check_scb and lands in mustCheckBox.
     */
    public DialogPrivacyStrictBinding(FrameLayout rootView, ShapeTextView confirmButton,
            TextView titleText, CheckBox privacyCheck, TextView contentText,
            TextView policyText, TextView cancelText) {
        this.rootLayout = rootView;
        this.mustCheckBox = privacyCheck;
        this.mustAgreeAny = confirmButton;
        this.mustBusinessTv = titleText;
        this.mustContentTv = contentText;
        this.mustPrivacyTv = policyText;
        this.mustDisagreeAny = cancelText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static DialogPrivacyStrictBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPrivacyStrictBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the root passed to bind is the FrameLayout itself.
        View root = inflater.inflate(R.layout.dialog_privacy_strict, parent, false);
        if (attachToParent) {
            // This call throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPrivacyStrictBinding bind(View rootView) {
        // The lookups must follow the constructor's parameter order. Four arguments share the
        // TextView type, so a swap would still compile but bind the wrong view.
        return new DialogPrivacyStrictBinding((FrameLayout) rootView,
                (ShapeTextView) rootView.findViewById(R.id.must_agree_any),
                (TextView) rootView.findViewById(R.id.must_business_tv),
                (CheckBox) rootView.findViewById(R.id.must_check_scb),
                (TextView) rootView.findViewById(R.id.must_content_tv),
                (TextView) rootView.findViewById(R.id.must_privacy_tv),
                (TextView) rootView.findViewById(R.id.must_disagree_any));
    }

}
