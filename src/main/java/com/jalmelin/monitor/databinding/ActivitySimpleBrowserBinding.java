/*
 * Typed access to the five views with ids in the activity_simple_browser layout.
 * SimpleBrowserActivity gets this binding from DataBindingUtil.setContentView rather than from
 * inflate or bind. It then sets mustTitleTv, wires mustBackAny to finish and adds its own WebView
 * into mustWebViewContainer.
 */
package com.jalmelin.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.whzm.monitor.R;

/**
 * Stands in for the data-binding compiler's base class of activity_simple_browser.xml: its views with ids, in the
 * order ActivitySimpleBrowserBindingImpl passes them; no observable fields, so 0 goes to super.
 */
public abstract class ActivitySimpleBrowserBinding extends ViewDataBinding {
    public final android.widget.ImageView mustBackAny;
    public final com.qmuiteam.qmui.widget.QMUILoadingView mustLoadingView;
    public final android.widget.ProgressBar mustProgressBar;
    public final android.widget.TextView mustTitleTv;
    /**
     * SimpleBrowserActivity creates a WebView in code and adds it to this container, so pages load
     * in that child rather than in a view declared in the layout.
     */
    public final com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer mustWebViewContainer;

    public ActivitySimpleBrowserBinding(Object _bindingComponent, View _root,
            android.widget.ImageView mustBackAny,
            com.qmuiteam.qmui.widget.QMUILoadingView mustLoadingView,
            android.widget.ProgressBar mustProgressBar,
            android.widget.TextView mustTitleTv,
            com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer mustWebViewContainer) {
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustLoadingView = mustLoadingView;
        this.mustProgressBar = mustProgressBar;
        this.mustTitleTv = mustTitleTv;
        this.mustWebViewContainer = mustWebViewContainer;
    }

    /**
     * Inflates activity_simple_browser. With attachToRoot false, root may be null and serves only
     * for layout parameters.
     */
    public static ActivitySimpleBrowserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_simple_browser, root, attachToRoot);
    }

    /**
     * Returns the binding of a view already inflated from activity_simple_browser; a view of
     * another layout fails the cast.
     */
    public static ActivitySimpleBrowserBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
