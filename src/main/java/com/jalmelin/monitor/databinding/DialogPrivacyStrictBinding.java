package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class DialogPrivacyStrictBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final CheckBox privacyCheckBox;

    /**
     * Only the root and the check box are kept; the button and texts are accepted and dropped.
     */
    public DialogPrivacyStrictBinding(FrameLayout rootView, ShapeTextView confirmButton,
            TextView titleText, CheckBox privacyCheck, TextView contentText,
            TextView policyText, TextView cancelText) {
        this.rootLayout = rootView;
        this.privacyCheckBox = privacyCheck;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout passed as rootView.
        return rootLayout;
    }

}
