/*
 * Holds a FrameLayout root and one TextView, both supplied by the caller. There is no inflate or
 * bind helper, so the caller must locate the views itself.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogRewardVideoTipBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final TextView tipText;

    /**
     * Both values are stored as given, and getRoot returns the root.
     */
    public DialogRewardVideoTipBinding(FrameLayout rootView, TextView tipText) {
        this.rootLayout = rootView;
        this.tipText = tipText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
