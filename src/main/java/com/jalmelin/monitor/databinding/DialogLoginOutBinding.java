/*
 * Base binding that accepts the cancel and confirm ShapeTextViews and passes only the component,
 * the root and zero local fields on to ViewDataBinding.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class DialogLoginOutBinding extends ViewDataBinding {
    public DialogLoginOutBinding(Object _bindingComponent, View _root
        , ShapeTextView cancel, ShapeTextView confirm) {
        super(_bindingComponent, _root, 0);
    }

}
