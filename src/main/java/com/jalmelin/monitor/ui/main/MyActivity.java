/*
 * Runs the "my" screen: a list of tappable rows, a VIP tip and a banner ad, and as a PlayView it
 * receives VIP and ad callbacks. initView shows the banner at once and gives each row its own
 * MyClickHandler, told apart by an int code. initData starts a MyActivityLoader on the activity's
 * lifecycle scope. The activity registers with ActivityTracker in initView, unregisters in
 * onDestroy, and closes itself when a LogoutEvent arrives.
 */
package com.jalmelin.monitor.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.CoroutineBuilders;
import app.ui.MyClickHandler;
import app.ui.MyActivityLoader;
import app.ui.ScreenStarter;
import app.ui.ActivityViewModelInitializer;
import app.util.ViewExt;

import com.jalmelin.monitor.databinding.ActivityMyBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel;
import com.whzm.monitor.R;

import ads.AdCallbackProvider;
import ads.AdHelper;
import ads.AdSlot;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.greenrobot.eventbus.ThreadMode;

import app.trtc.ActivityTracker;
import app.trtc.PlayView;

import events.LogoutEvent;

import app.deferred.ActionFunction;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import kotlin.LazyKt;

/**
 * 我的主页
 */
public final class MyActivity extends BaseActivity<ActivityMyBinding> implements PlayView {

    public static final ScreenStarter companion = new ScreenStarter(5, 0);

    /**
     * Lazily created with LazyThreadSafetyMode.NONE, so the first access is not synchronized.
     */
    public final Lazy<RequestViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, 3));


    @Override
    public final int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    public final void initView() {
        // Paired with ActivityTracker.unregister in onDestroy.
        ActivityTracker.register(this);

        int ad_index = 0;
        ActivityMyBinding binding = (ActivityMyBinding) getBinding();
        FrameLayout flAd = binding.mustAdFl;
        // The callback gets the binding and code 9, whereas the one in showAd gets the activity
        // and code 10.
        Function0 callbackContext = new ActionFunction(binding, 9);
        AdHelper.show(this, flAd, AdSlot.BANNER, AdCallbackProvider.DEFAULT, callbackContext);
        // Each row passes a different int to MyClickHandler, 6 to 11 here and 0 to 3 for the last
        // four rows; that int alone selects which action runs.
        ViewExt.setOnClick(binding.mustLoginAny, new MyClickHandler(this, 6));
        ViewExt.setOnClick(binding.mustSettingAny, new MyClickHandler(this, 7));
        ViewExt.setOnClick(binding.mustVipAny, new MyClickHandler(this, 8));
        ViewExt.setOnClick(binding.mustFeedbackAny, new MyClickHandler(this, 9));
        ViewExt.setOnClick(binding.mustContactAny, new MyClickHandler(this, 10));
        ViewExt.setOnClick(binding.mustPolicyAny, new MyClickHandler(this, 11));
        ViewExt.setOnClick(binding.mustServiceAny, new MyClickHandler(this, ad_index));
        int ad_index2 = 1;
        ViewExt.setOnClick(binding.mustAboutAny, new MyClickHandler(this, ad_index2));
        int ad_index3 = 2;
        ViewExt.setOnClick(binding.mustCollectUserInfoAny, new MyClickHandler(this, ad_index3));
        int ad_index4 = 3;
        ViewExt.setOnClick(binding.mustThirdPartyInfoAny, new MyClickHandler(this, ad_index4));
    }

    /**
     * Left empty, so reload requests have no effect on this screen.
     */
    @Override
    public final void reloadData() {}

    @Override
    public final void updateVipVisibility(boolean isVip) {
        ActivityMyBinding binding = (ActivityMyBinding) getBinding();
        // The tip's polarity is the reverse of the home banner: VIP users see it and everyone else
        // has it hidden.
        if (isVip) {
            View view = binding.mustVipTipAny;
            view.setVisibility(View.VISIBLE);
        } else {
            View view = binding.mustVipTipAny;
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initData() {
        // The loader runs on the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                0,
                new MyActivityLoader(this, null),
                3
        );
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops the tracker from calling into an activity
        // that is being torn down.
        ActivityTracker.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread by EventBus, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        MyActivity myActivity = this;
        // The use-get flow's LogoutEvent closes this screen.
        myActivity.finish();
    }

    @Override
    public final void showAd() {
        ActivityMyBinding binding = (ActivityMyBinding) getBinding();
        FrameLayout flAd = binding.mustAdFl;
        // The container is made visible before a fresh banner is requested into it.
        flAd.setVisibility(View.VISIBLE);
        ActivityMyBinding binding2 = (ActivityMyBinding) getBinding();
        FrameLayout flAd2 = binding2.mustAdFl;
        Function0 callbackContext = new ActionFunction(this, 10);
        AdHelper.show(this, flAd2, AdSlot.BANNER, AdCallbackProvider.DEFAULT, callbackContext);
    }

    @Override
    public final void hideAd() {
        ActivityMyBinding binding = (ActivityMyBinding) getBinding();
        FrameLayout flAd = binding.mustAdFl;
        ViewExt.gone(flAd);
        ActivityMyBinding binding2 = (ActivityMyBinding) getBinding();
        // Removing the children after hiding drops the loaded banner, so showAd must request a new
        // one.
        binding2.mustAdFl.removeAllViews();
    }
}
