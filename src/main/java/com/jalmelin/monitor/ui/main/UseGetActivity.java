/*
 * A screen with only a back, a time and a size button, each bound through a debounced click to
 * UseGetClick with its own index. It loads no data, and its VIP hooks are empty, so VIP changes
 * have no effect here.
 */
package com.jalmelin.monitor.ui.main;

import android.widget.ImageView;

import com.jalmelin.monitor.databinding.ActivityUseGetBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import app.ui.UseGetClick;

import app.util.ViewExt;

public final class UseGetActivity extends BaseActivity<ActivityUseGetBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_use_get;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityUseGetBinding activityUseGetBinding = (ActivityUseGetBinding) getBinding();
        ImageView imageView = activityUseGetBinding.backButton;
        ViewExt.setOnDebouncedClick(imageView, new UseGetClick(this, 0));
        ImageView imageView2 = activityUseGetBinding.timeButton;
        ViewExt.setOnDebouncedClick(imageView2, new UseGetClick(this, 1));
        ImageView imageView3 = activityUseGetBinding.sizeButton;
        ViewExt.setOnDebouncedClick(imageView3, new UseGetClick(this, 2));
    }

    /**
     * Overridden with no body, so the base class's VIP reactions do not run on this screen.
     */
    @Override
    public final void onVipActivated() {
    }

    @Override
    public final void onVipStateChanged() {
    }
}
