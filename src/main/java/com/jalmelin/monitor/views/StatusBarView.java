/*
 * Pads its own top by the system status bar height, so content placed inside starts below the
 * status bar; in the layout editor it uses a fixed 44dp instead.
 */
package com.jalmelin.monitor.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * 自定义状态栏占位，顶部内边距为状态栏高度
 */
@SuppressLint({"DiscouragedApi", "InternalInsetResource"})
public final class StatusBarView extends FrameLayout {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 判断是否为编辑模式
        if (isInEditMode()) {
            // In the layout editor the padding is a fixed 44dp, converted to pixels for the
            // preview's display metrics.
            int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, context.getResources().getDisplayMetrics());
            setPadding(0, paddingTop, 0, 0);
        } else {
            // Reads the platform's own status_bar_height dimen by name; a negative size is clamped
            // to 0 before use.
            int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = Resources.getSystem().getDimensionPixelSize(identifier);
            int paddingTop = statusHeight < 0 ? 0 : statusHeight;
            setPadding(0, paddingTop, 0, 0);
        }
    }
}
