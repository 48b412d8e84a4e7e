/*
 * A ViewBinding that holds no views, and its getRoot always returns null.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogCanUseTimeBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
