/*
 * Base binding for a dialog with a list, payment and privacy views. The constructor receives every
 * view but stores only the privacy ImageView, as privacyIconView. It passes zero observable local
 * fields to ViewDataBinding.
 */
package com.jalmelin.monitor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;

public abstract class DialogCanPayVipBinding extends ViewDataBinding {
    public final ImageView privacyIconView;

    public DialogCanPayVipBinding(Object _bindingComponent, View _root
        , TextView alitv, ImageView closeAny, ShapeTextView payAny, TextView privacyCheckAny
        , ImageView privacyIv, TextView privacyTv, RecyclerView recyclerView
        , TextView wxAny) {
        super(_bindingComponent, _root, 0);
        this.privacyIconView = privacyIv;
    }

}
