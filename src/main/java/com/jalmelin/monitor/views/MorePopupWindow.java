/*
 * Popup window on BasePopupWindow with only a context constructor and nothing of its own.
 */
package com.jalmelin.monitor.views;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public final class MorePopupWindow extends BasePopupWindow {
    public MorePopupWindow(Context context) {
        super(context);
    }
}
