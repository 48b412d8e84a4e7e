/*
 * Shows the home screen's device list in a two-column grid and keeps it in step with the signed-in
 * session, the VIP banner and the bottom banner ad. initView wires the adapter, its empty view and
 * the click handlers. onResume resets the list and reloads only when the session token differs
 * from the stored `token`. Device events and reloadData also trigger reloads, and every request
 * goes through launchRequest, which runs on the fragment's lifecycle scope. The fragment registers
 * with ActivityTracker in initView and unregisters in onDestroy, and as a PlayView it receives the
 * VIP and ad callbacks.
 */
package com.jalmelin.monitor.ui.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.CoroutineBuilders;
import app.netcheck.UserSession;
import screen.AdLoadTask;
import app.ui.MainFragmentHandler;
import app.ui.FragmentProvider;
import app.ui.MainFragmentRequestCoroutine;
import app.ui.HomeDeviceItemHandler;
import app.ui.MainFragmentLoader;
import app.ui.MainFragmentAction;
import app.ui.MainViewAction;
import app.ui.RequestViewModelProvider;
import app.util.Preconditions;
import app.util.ViewExt;

import com.ralterix.android.repository.network.api.model.DeviceBean;
import com.jalmelin.monitor.databinding.FragmentMainBinding;
import com.jalmelin.monitor.ui.BaseFragment;
import com.jalmelin.monitor.ui.main.adapter.MainAdapter;
import com.whzm.monitor.R;

import ads.AdCallbackProvider;
import ads.AdHelper;
import ads.AdSlot;

import kotlin.collections.CollectionsKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.greenrobot.eventbus.ThreadMode;

import app.trtc.ActivityTracker;
import app.trtc.PlayView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import event.DeviceEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import kotlin.LazyKt;

/**
 * 主页
 */
public final class MainFragment extends BaseFragment<FragmentMainBinding> implements PlayView {

    /**
     * Built on first access with LazyThreadSafetyMode.NONE, so that first access is not
     * synchronized and must stay on a single thread.
     */
    public final Lazy viewModel;

    public MainFragment() {
        super();
        FragmentProvider ownerProducer = new FragmentProvider(this, 1);
        // The owner producer from FragmentProvider is passed with this fragment to
        // RequestViewModelProvider, which supplies the lazily created view model.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelProvider(this, ownerProducer, 1));
        new ArrayList<>();
    }

    /**
     * One adapter instance lives as long as the fragment, so the listeners set in initView and the
     * lists set in onResume all act on it.
     */
    public final MainAdapter adapter = new MainAdapter();

    /**
     * While true, updateVipVisibility returns at once and leaves the VIP banner as it is.
     */
    public boolean vipBlocked;

    /**
     * The session token seen most recently, or "" when there is no user or no token; onResume
     * compares against it to decide whether to reload.
     */
    public String token = "";

    public static final void deleteDevice(MainFragment fragment, String value, Function0 callback) {
        // Hands the value and the completion callback to a MainFragmentRequestCoroutine launched
        // on this fragment's lifecycle scope.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, new MainFragmentRequestCoroutine(fragment, value, callback, null), 3);
    }

    @Override
    public final void updateVipVisibility(boolean isVip) {
        // A blocked banner ignores VIP changes in both directions.
        if (vipBlocked) {
            return;
        }
        if (isVip) {
            // findViewById can return null if the layout has no must_vip_any view, hence the null
            // checks in both branches.
            View view = getBinding().getRoot().findViewById(R.id.must_vip_any);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            View view = getBinding().getRoot().findViewById(R.id.must_vip_any);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public final boolean isAutoRefresh() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public final void initView() {
        // Logs the inverse of whether the user's is_give value equals 1; a null user or a null
        // value logs true.
        Log.e("xgxxx-give", "get " + !((UserSession.userInfo != null && UserSession.userInfo.is_give() != null && UserSession.userInfo.is_give() == 1)));
        // Capturing the token here keeps a later onResume from resetting the list unless the
        // session changed in between.
        token = UserSession.userInfo != null && UserSession.userInfo.getToken() != null ? UserSession.userInfo.getToken() : "";
        ActivityTracker.register(this);

        FragmentMainBinding binding = (FragmentMainBinding) getBinding();
        // Two columns: items fill left to right, two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        RecyclerView rv = binding.recyclerView;
        rv.setLayoutManager(gridLayoutManager);
        // The adapter must be attached before the next step, because the empty view is only built
        // when adapter.getRecyclerViewOrNull() is non-null.
        rv.setAdapter(adapter);

        // 设置空列表视图
        RecyclerView adapterRecyclerView = adapter.getRecyclerViewOrNull();
        if (adapterRecyclerView != null) {
            View emptyView = LayoutInflater.from(adapterRecyclerView.getContext()).inflate(R.layout.layout_empty_device, adapterRecyclerView, false);
            // The adapter creates the empty container once, holds only this view in it, turns
            // useEmpty on and notifies the list.
            adapter.setEmptyView(emptyView);
        }

        // 设置回调
        adapter.setOnItemClickListener(new MainFragmentHandler(this, 1));
        // The same handler class serves both item actions and is told apart by its int argument, 0
        // here and 2 below.
        HomeDeviceItemHandler manageCallback = new HomeDeviceItemHandler(this, 0);
        HomeDeviceItemHandler playCallback = new HomeDeviceItemHandler(this, 2);
        adapter.moreActionListener = manageCallback;
        adapter.linkActionListener = playCallback;

        // Only hides the banner for VIP users; for other users the layout's own visibility stays
        // in force until updateVipVisibility runs.
        if (ActivityTracker.isVip()) {
            View view = binding.getRoot().findViewById(R.id.must_vip_any);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        View vipView = binding.getRoot().findViewById(R.id.must_vip_any);
        if (vipView != null) {
            ViewExt.setOnClick(vipView, new MainFragmentHandler(this, 15));
        }
        View closeView = binding.getRoot().findViewById(R.id.must_vip_close_any);
        if (closeView != null) {
            // Unlike the other clicks, the close handler also receives the binding.
            ViewExt.setOnClick(closeView, new MainViewAction(binding, this));
        }
        View helpView = binding.getRoot().findViewById(R.id.tv_help);
        if (helpView != null) {
            ViewExt.setOnClick(helpView, new MainFragmentHandler(this, 0));
        }
        View addView = binding.getRoot().findViewById(R.id.tv_add);
        if (addView != null) {
            ViewExt.setOnClick(addView, new MainFragmentHandler(this, 1));
        }
        View speedView = binding.getRoot().findViewById(R.id.sll_speed);
        if (speedView != null) {
            ViewExt.setOnClick(speedView, new MainFragmentHandler(this, 2));
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityTracker.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDeviceChangeEvent(DeviceEvent event) {
        // The event's content is not read; any DeviceEvent causes a full reload through
        // launchRequest.
        launchRequest(new MainFragmentHandler(this, 18));
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.e("xgxxx-give", "get " + !((UserSession.userInfo != null && UserSession.userInfo.is_give() != null && UserSession.userInfo.is_give() == 1)));
        String currentToken = UserSession.userInfo != null && UserSession.userInfo.getToken() != null ? UserSession.userInfo.getToken() : "";

        // 仅当 token 改变时才重置数据
        if (!Preconditions.areEqual(this.token, currentToken)) {
            // Before reloading, the list is replaced by a single placeholder bean with id "-1".
            // Example: a login changes the token from "" to "abc", so the list becomes
            // [placeholder], the field becomes "abc" and one request starts.
            DeviceBean placeholder = new DeviceBean("-1", "", "", "", "0");
            ArrayList<DeviceBean> defaultList = CollectionsKt.arrayListOf(new DeviceBean[]{placeholder});
            adapter.setList(defaultList);

            // The field is updated before the request starts, so another onResume with the same
            // token does not reset the list again.
            token = currentToken;
            launchRequest(new MainFragmentHandler(this, 19));
        }
    }

    @Override
    public final void loadAd() {
        FragmentActivity activity = requireActivity();
        FrameLayout adContainer = ((FragmentMainBinding) getBinding()).mustAdFl;
        MainFragmentAction callback = new MainFragmentAction(this, 9);
        // The banner is requested at once, and an AdLoadTask with a second callback is then
        // started on the lifecycle scope.
        AdHelper.show(activity, adContainer, AdSlot.BANNER, AdCallbackProvider.DEFAULT, callback);
        MainFragmentAction callbackFn = new MainFragmentAction(this, 10);
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                0,
                new AdLoadTask(this, callbackFn, null),
                3
        );
    }

    @Override
    public final void showAd() {
        View adView = ((FragmentMainBinding) getBinding()).mustAdFl;
        // The container is made visible before the banner is requested into it.
        adView.setVisibility(View.VISIBLE);
        FragmentActivity activity = requireActivity();
        FrameLayout adContainer = ((FragmentMainBinding) getBinding()).mustAdFl;
        MainFragmentAction callback = new MainFragmentAction(this, 11);
        AdHelper.show(activity, adContainer, AdSlot.BANNER, AdCallbackProvider.DEFAULT, callback);
    }

    @Override
    public final void hideAd() {
        FrameLayout adView = ((FragmentMainBinding) getBinding()).mustAdFl;
        // Removing the child views after hiding detaches any banner that was loaded.
        ViewExt.gone(adView);
        ((FragmentMainBinding) getBinding()).mustAdFl.removeAllViews();
    }

    @Override
    public final void reloadData() {
        Log.e("xgxxx-give", "get " + !((UserSession.userInfo != null && UserSession.userInfo.is_give() != null && UserSession.userInfo.is_give() == 1)));
        // This local shadows the field and does not update it, so onResume can still see a token
        // change later.
        String token = UserSession.userInfo != null && UserSession.userInfo.getToken() != null ? UserSession.userInfo.getToken() : "";
        // Without a token, such as when signed out, nothing is reloaded.
        if (token.length() > 0) {
            launchRequest(new MainFragmentHandler(this, 17));
        }
    }

    public final void launchRequest(Function1 request) {
        // Every reload path funnels here, and the request function is wrapped in a
        // MainFragmentLoader tied to the fragment's lifecycle scope.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new MainFragmentLoader(this, request, null), 3);
    }
}
