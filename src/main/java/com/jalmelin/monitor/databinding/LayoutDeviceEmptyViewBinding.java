/*
 * A final ViewBinding type with one method, getRoot, and no view references or factory methods of
 * its own.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutDeviceEmptyViewBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
