/*
 * Base binding for the scan screen that holds three view references, each set once in the
 * constructor and read by callers.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public abstract class ActivityScanBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView flashButton;

    public final ZXingView zxingView;

    public ActivityScanBinding(Object _bindingComponent, View _root
            , ImageView backButton
            , ImageView flashButton
            , ZXingView zxingView
    ) {
        // The 0 is the count of observable local fields, so no field listeners are registered.
        super(_bindingComponent, _root, 0);

        this.backButton = backButton;

        this.flashButton = flashButton;

        this.zxingView = zxingView;
    }
}
