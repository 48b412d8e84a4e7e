/*
 * Shows the user's device list with ads mixed in, and reloads it only after loadData has run.
 * initView builds the DeviceAdAdapter, an empty-state header, a grid layout with the ad span and
 * scroll helpers, and the item and button handlers. loadData then stores the session token, sets
 * dataReady and starts the first load. Later device events run the same load only while dataReady
 * is true, and the VIP callbacks reset the adapter's ads. The fragment registers with
 * ActivityTracker in initView and unregisters in onDestroy.
 */
package com.jalmelin.monitor.ui.main;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeFrameLayout;
import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.databinding.FragmentDeviceBinding;
import com.jalmelin.monitor.ui.BaseFragment;
import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter;
import com.jalmelin.monitor.ui.adapter.AdScrollListener;
import com.jalmelin.monitor.ui.adapter.AdSpanSizeLookup;
import com.jalmelin.monitor.ui.main.adapter.DeviceAdAdapter;
import com.whzm.monitor.R;

import app.netcheck.UserSession;
import app.ad.core.AdManager;
import org.greenrobot.eventbus.Subscribe;
import app.ui.DeviceAction;
import app.ui.DeviceFlowCollector;
import app.ui.DeviceFragmentHandler;
import app.ui.DeviceItemHandler;
import app.ui.DeviceListLoader;
import app.ui.DeviceVipToggle;
import app.ui.FragmentProvider;
import app.ui.RequestViewModelProvider;
import click.IndexedClickListener;
import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import event.DeviceEvent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import app.trtc.ActivityTracker;
import app.trtc.PlayView;
import app.util.ViewExt;
import widget.EmptyStateView;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.LazyKt;

public final class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements PlayView {
    /**
     * Created in initView and null before then, so each use below is null-checked.
     */
    public DeviceAdAdapter adapter;
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RequestViewModelProvider(this, new FragmentProvider(this, 0), 0));
    /**
     * Copied from the session in loadData; the code here stores an empty string instead of null.
     */
    public String token;
    // 为 true 时才允许刷新设备列表
    public boolean dataReady;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    public final void initData() {
        // DeviceFlowCollector runs in the fragment's lifecycle scope, so collection stops when the
        // fragment is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new DeviceFlowCollector(this, null), 3);
    }

    /**
     * Without a logged-in user this opens the login screen and stops; otherwise an ad is shown
     * first, with DeviceAction index 0 and handler index 0 as its callbacks.
     */
    public static final void checkLoginAndProceed(DeviceFragment deviceFragment) {
        UserInfo userInfo = UserSession.userInfo;
        if (userInfo == null || !userInfo.isLogin()) {
            LoginActivity.STARTER.start(deviceFragment.requireContext());
            return;
        }
        Lazy settings = AdManager.settings;
        FragmentActivity requireActivity = deviceFragment.requireActivity();
        AdManager.showAd(requireActivity, new DeviceAction(deviceFragment, 0), new DeviceFragmentHandler(deviceFragment, 0));
    }

    @Override
    public final void initView() {
        StringBuilder sbAppend = new StringBuilder("get ");
        UserInfo userInfo = UserSession.userInfo;
        Integer give;
        // is_give counts only when it equals 1; a missing user or a null flag gives false, so the
        // log prints "get true".
        boolean isGive = userInfo != null && (give = userInfo.is_give()) != null && give.intValue() == 1;
        Log.e("xgxxx-give", sbAppend.append(!isGive).toString());

        UserInfo currentUser = UserSession.userInfo;
        if (currentUser != null) {
            currentUser.getToken();
        }
        Lazy trackerHolder = ActivityTracker.holder;
        // Pairs with the unregister call in onDestroy.
        ActivityTracker.register(this);
        FragmentDeviceBinding binding = getBinding();
        FragmentActivity activity = requireActivity();
        DeviceAdAdapter deviceAdapter = this.adapter = new DeviceAdAdapter(activity);

        // 列表为空时展示的占位视图
        Context context = requireContext();
        // The empty-state view is installed as the adapter's header, not as an empty view.
        EmptyStateView emptyView = new EmptyStateView(context, null);
        emptyView.removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_empty_view, null, false);
        // A null root becomes an explicit NullPointerException naming rootView; the cast below
        // needs the layout's root to be a ShapeFrameLayout.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ShapeFrameLayout emptyLayout = (ShapeFrameLayout) view;
        emptyView.addView(emptyLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ViewExt.setClickListener(emptyLayout, new IndexedClickListener(emptyView, 12));
        emptyView.actionListener = new DeviceAction(this, 1);
        deviceAdapter.setHeaderView(emptyView);

        DeviceAdAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            RecyclerView recyclerView = binding.recyclerView;
            // The adapter keeps a reference to the RecyclerView it is attached to.
            listAdapter.recyclerView = recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(listAdapter);
                // A span count of 1 gives a single column; AdSpanSizeLookup asks the adapter for
                // each position's span size.
                GridLayoutManager layoutManager = new GridLayoutManager(listAdapter.getActivity(), 1);
                layoutManager.setSpanSizeLookup(new AdSpanSizeLookup(listAdapter));
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addOnScrollListener(new AdScrollListener(listAdapter, recyclerView));
            }
        }
        final DeviceAdAdapter adapter = this.adapter;
        if (adapter != null) {
            // Index 0 handles item taps; indices 1 to 3 go to the top, rename and delete actions.
            adapter.itemClickListener = new DeviceItemHandler(this, 0);
        }
        if (adapter != null) {
            adapter.topActionListener = new DeviceItemHandler(this, 1);
            adapter.renameActionListener = new DeviceItemHandler(this, 2);
            adapter.deleteActionListener = new DeviceItemHandler(this, 3);
        }
        View mustVipAny = binding.vipButton;
        ViewExt.setClickListener(mustVipAny, new DeviceFragmentHandler(this, 4));
        ImageView mustAddAny = binding.addButton;
        ViewExt.setClickListener(mustAddAny, new DeviceFragmentHandler(this, 5));
        // The VIP button is hidden only when ActivityTracker says so; otherwise it stays as laid
        // out.
        if (ActivityTracker.shouldHideVipEntry()) {
            mustVipAny.setVisibility(View.GONE);
        }
    }

    @Override
    public final void loadData() {
        StringBuilder sbAppend = new StringBuilder("get ");
        boolean isGive = false;
        UserInfo userInfo = UserSession.userInfo;
        if (userInfo != null) {
            Integer give = userInfo.is_give();
            if (give != null && give.intValue() == 1) {
                isGive = true;
            }
        }
        Log.e("xgxxx-give", sbAppend.append(!isGive).toString());
        UserInfo userSession = UserSession.userInfo;
        String token = userSession != null ? userSession.getToken() : null;
        if (token == null) {
            token = "";
        }
        this.token = token;
        // dataReady must be set before runWhenDataReady, which returns without loading while it is
        // false.
        dataReady = true;
        runWhenDataReady(new DeviceFragmentHandler(this, 6));
    }

    @Override
    public final void onStateChanged(boolean z) {
        DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
        // The toggle coroutine runs on the main dispatcher and receives the new state z and this
        // fragment.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), 0, new DeviceVipToggle(z, this, null), 2);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Lazy trackerHolder = ActivityTracker.holder;
        ActivityTracker.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDeviceChangeEvent(DeviceEvent event) {
        // EventBus delivers this on the main thread; an event that arrives before loadData is
        // dropped, not queued.
        runWhenDataReady(new DeviceFragmentHandler(this, 7));
    }

    public final void runWhenDataReady(DeviceFragmentHandler block) {
        if (!dataReady) {
            return;
        }
        // Each call launches a new DeviceListLoader coroutine that carries the given handler.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new DeviceListLoader(this, block, null), 3);
    }

    public DeviceFragment() {
        this.token = "";
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onVipStateChanged() {
        // Both VIP callbacks reset the adapter's ads and differ only in the flag they pass: false
        // here and true on activation.
        BaseListAdAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.resetAds(false);
        }
    }

    @Override
    public final void onVipActivated() {
        BaseListAdAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.resetAds(true);
        }
    }
}
