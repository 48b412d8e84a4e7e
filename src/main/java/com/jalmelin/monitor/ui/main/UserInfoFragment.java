/*
 * A fragment page that lists clickable entries, shows a VIP tip and hosts a banner ad. initView
 * registers it with ActivityTracker as a PlayView and wires each entry to UserInfoClickListener by
 * index, and onDestroy unregisters it. The tracker's onStateChanged shows or hides the VIP tip.
 * The banner is loaded into mustAdFl by loadData and again by onVipStateChanged, while
 * onVipActivated hides and empties that container. launchDialPhone runs DialPhoneCoroutine on the
 * main dispatcher, and dialPhone opens the dialer.
 */
package com.jalmelin.monitor.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jalmelin.monitor.databinding.FragmentUserInfoBinding;
import com.jalmelin.monitor.ui.BaseFragment;
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel;
import com.whzm.monitor.R;

import app.ui.DialPhoneCoroutine;
import app.ui.FragmentProvider;
import app.ui.RequestViewModelProvider;
import app.ui.UserInfoAction;
import app.ui.UserInfoClickListener;
import app.ui.UserInfoLoader;

import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import app.ad.core.AdManager;
import ads.AdPlacement;
import app.ad.core.AdShowCallback;

import app.trtc.ActivityTracker;
import app.trtc.PlayView;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;


import kotlinx.coroutines.scheduling.DefaultScheduler;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import app.util.AppUtils;
import app.util.Preconditions;
import app.util.ViewExt;
import kotlin.LazyKt;

public final class UserInfoFragment extends BaseFragment<FragmentUserInfoBinding>
        implements PlayView, KoinComponent {
    public static final int DEFAULT_VALUE = 0;
    public final Lazy<RequestViewModel> viewModel;
    /**
     * Starts as an empty string rather than null.
     */
    public String phone = "";

    public UserInfoFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this, 2);
        // The view model is created on first access without locking, using the provider built from
        // this fragment.
        Lazy holder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelProvider(this,
                fragmentProvider, 2));
        this.viewModel = holder;
    }

    public static final void launchDialPhone(UserInfoFragment userInfoFragment) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(userInfoFragment);
        DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
        // Main dispatcher inside the lifecycle scope: the coroutine can touch views and is
        // cancelled with the fragment's lifecycle.
        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getMain(),
                0, new DialPhoneCoroutine(userInfoFragment, null), 2);
    }

    public static final void dialPhone(UserInfoFragment userInfoFragment, String str) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. "12345" becomes "tel:12345".
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:".concat(str)));
            userInfoFragment.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToastFromFragment(userInfoFragment, "无法拨打电话");
            e.printStackTrace();
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onStateChanged(boolean zIsActivited) {
        // true shows the tip; false uses GONE, so the tip also gives up its layout space.
        if (zIsActivited) {
            View vipTipView = ((FragmentUserInfoBinding) getBinding()).mustVipTipAny;
            vipTipView.setVisibility(View.VISIBLE);
        } else {
            View vipTipView2 = ((FragmentUserInfoBinding) getBinding()).mustVipTipAny;
            vipTipView2.setVisibility(View.GONE);
        }
    }

    @Override
    public final Koin getKoin() {
        return Preconditions.koinContext();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public final void initData() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new UserInfoLoader(this, null), 3);
    }

    @Override
    public final void initView() {
        Lazy trackerState = ActivityTracker.state;
        // Registered here and unregistered in onDestroy, so the tracker stops calling a destroyed
        // fragment.
        ActivityTracker.register(this);
        FragmentUserInfoBinding userInfoBinding = (FragmentUserInfoBinding) getBinding();
        LinearLayout linearLayout = userInfoBinding.mustLoginAny;
        // Every entry shares one listener class, and the integer picks which action it performs.
        ViewExt.setOnDebouncedClick(linearLayout, new UserInfoClickListener(this, 4));
        ImageView imageView = userInfoBinding.mustVipAny;
        ViewExt.setOnDebouncedClick(imageView, new UserInfoClickListener(this, 5));
        AppCompatTextView textView = userInfoBinding.mustFeedbackAny;
        ViewExt.setOnDebouncedClick(textView, new UserInfoClickListener(this, 6));
        AppCompatTextView textView2 = userInfoBinding.mustAboutAny;
        ViewExt.setOnDebouncedClick(textView2, new UserInfoClickListener(this, 7));
        AppCompatTextView textView3 = userInfoBinding.mustLogoffAny;
        ViewExt.setOnDebouncedClick(textView3, new UserInfoClickListener(this, 8));
        AppCompatTextView textView4 = userInfoBinding.mustExitAny;
        ViewExt.setOnDebouncedClick(textView4, new UserInfoClickListener(this, 9));
        AppCompatTextView textView5 = userInfoBinding.mustCollectUserInfoAny;
        ViewExt.setOnDebouncedClick(textView5, new UserInfoClickListener(this, 10));
        AppCompatTextView textView6 = userInfoBinding.mustThirdPartyInfoAny;
        ViewExt.setOnDebouncedClick(textView6, new UserInfoClickListener(this, 11));
        // Contact, policy and service entries are optional in the layout, so each lookup is
        // null-checked before wiring.
        View findViewById = userInfoBinding.getRoot().findViewById(R.id.must_contact_any);
        if (findViewById != null) {
            ViewExt.setOnDebouncedClick(findViewById, new UserInfoClickListener(this, 12));
        }
        View findViewById2 = userInfoBinding.getRoot().findViewById(R.id.must_policy_any);
        if (findViewById2 != null) {
            ViewExt.setOnDebouncedClick(findViewById2, new UserInfoClickListener(this, 0));
        }
        View findViewById3 = userInfoBinding.getRoot().findViewById(R.id.must_service_any);
        if (findViewById3 != null) {
            ViewExt.setOnDebouncedClick(findViewById3, new UserInfoClickListener(this, 1));
        }
    }

    @Override
    public final boolean useDarkStatusBarFont() {
        return false;
    }

    @Override
    public final void onDestroy() {
        Lazy trackerState = ActivityTracker.state;
        ActivityTracker.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void loadData() {
        // requireActivity throws if the fragment is not attached to an activity.
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        FrameLayout frameLayout = ((FragmentUserInfoBinding) getBinding()).mustAdFl;
        AdManager.loadBanner(fragmentActivityRequireActivity, frameLayout, AdPlacement.BANNER, AdShowCallback.DEFAULT, new UserInfoAction(this, 4));
    }

    @Override
    public final void onVipStateChanged() {
        FrameLayout frameLayout = ((FragmentUserInfoBinding) getBinding()).mustAdFl;
        // The container is made visible again, undoing onVipActivated's hide, before a new banner
        // is loaded.
        frameLayout.setVisibility(View.VISIBLE);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        FrameLayout frameLayout2 = ((FragmentUserInfoBinding) getBinding()).mustAdFl;
        AdManager.loadBanner(fragmentActivityRequireActivity, frameLayout2, AdPlacement.BANNER, AdShowCallback.DEFAULT, new UserInfoAction(this, 5));
    }

    @Override
    public final void onVipActivated() {
        FrameLayout frameLayout = ((FragmentUserInfoBinding) getBinding()).mustAdFl;
        // The container is emptied as well as hidden, so the banner view is detached and not just
        // left out of sight.
        ViewExt.hideView(frameLayout);
        ((FragmentUserInfoBinding) getBinding()).mustAdFl.removeAllViews();
    }
}
