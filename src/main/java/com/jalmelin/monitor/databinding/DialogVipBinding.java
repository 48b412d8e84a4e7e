/*
 * Base data binding that only forwards the component, the root and the local field count to
 * ViewDataBinding, holding no views.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogVipBinding extends ViewDataBinding {
    public DialogVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
