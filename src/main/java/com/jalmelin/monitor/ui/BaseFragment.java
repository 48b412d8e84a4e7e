package com.jalmelin.monitor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.jalmelin.monitor.ui.main.MyFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import events.VipChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import permission.LazyInitializers;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.SupervisorKt;
import app.util.Preconditions;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.LazyKt;

/**
 * BaseFragment - 所有 Fragment 的基类
 *
 * 提供：
 * - 协程作用域（同 BaseActivity）
 * - 懒加载模式（只在首次显示时加载数据）
 * - 标准生命周期方法
 */
public abstract class BaseFragment<DB extends ViewDataBinding>
    extends Fragment implements CoroutineScope {

    // ---- 生命周期状态 ----

    /** 协程作用域持有者 */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public BaseFragment() {
        LazyKt.lazy(LazyInitializers.FRAGMENT);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /** 数据绑定引用（由 DataBinding 布局初始化后赋值） */
    public ViewDataBinding dataBinding;

    /**
     * getBinding - 安全获取数据绑定对象（未初始化时抛出异常）
     */
    public final DB getBinding() {
        ViewDataBinding viewDataBinding = this.dataBinding;
        if (viewDataBinding != null) {
            return (DB) viewDataBinding;
        }
        Preconditions.throwUninitialized("mDataBinding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        //------------------------------------------------------------------------------------------
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Preconditions.checkNotNullExpressionValue(dataBinding, "inflate(...)");
        this.dataBinding = dataBinding;
        getBinding().setLifecycleOwner(this);
        return getBinding().getRoot();
    }

    /**
     * getLayoutId - 返回 Fragment 的 XML 布局资源 ID
     */
    public abstract int getLayoutId();

    /**
     * initView - 初始化 UI 控件（View 已就绪）
     */
    public abstract void initView();

    /**
     * initData - 初始化数据
     */
    public abstract void initData();

    /**
     * loadData - 懒加载数据入口
     * 在 onResume 中，当且仅当 !dataLoaded && !isHidden 时调用
     * 子类应在此方法中执行首次数据加载
     */
    public void loadData() {}

    /** false loads once the view is made instead of on the first visible resume. */
    public boolean enableLazyLoad() {
        return true;
    }

    /**
     * 懒加载标志位
     * true = 数据已加载, onResume 内不再重复调用 loadData()
     * onDestroyView 时重置为 false
     */
    public boolean dataLoaded;

    // ---- VIP 状态追踪 ----

    public boolean resumed;
    public boolean vipChangePending;

    public boolean useDarkStatusBarFont() {
        return !(this instanceof MyFragment);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // BaseFragment 在 onViewCreated 中初始化数据，view 已就绪
        initView();
        initData();
        if (!enableLazyLoad()) {
            loadData();
            dataLoaded = true;
        }
        // Registration survives view recreation and is only undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    /** Fragment 销毁 View 时重置懒加载标志位，重建 View 后重新加载 */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Reset so the next resume after the view is rebuilt calls loadData again.
        dataLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips loading until a later resume finds it visible. The flag is set
        // after loadData returns, so if loadData throws the load is retried on the next resume.
        if (!dataLoaded && !isHidden()) {
            loadData();
            dataLoaded = true;
        }
        // 初始化沉浸式状态栏
        {
            // Fails for a detached fragment, or for a DialogFragment that has no dialog yet. The
            // bar is created on the first resume and reused on later ones.
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(useDarkStatusBarFont());
            // Reapplied on every resume, not only the first.
            immersionBar.init();
        }
        //------------------------------------------------------------------------------------------
        resumed = true;
        // Same deferral as BaseActivity: a VIP loss received while paused is delivered here once.
        if (vipChangePending) {
            vipChangePending = false;
            onVipStateChanged();
        }
    }

    // ---- VIP 事件处理 ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent event) {
        Preconditions.checkNotNullParameter(event, "event");
        // Activation is delivered at once and cancels a pending loss. A loss is delivered
        // immediately only while resumed.
        if (event.vip) {
            // VIP 激活
            vipChangePending = false;
            onVipActivated();
        } else if (resumed) {
            onVipStateChanged();
        } else {
            vipChangePending = true;
        }
    }

    /** VIP 变为非激活时回调，页面不在前台时延迟到 onResume. */
    public void onVipStateChanged() {}

    /** VIP 激活时回调. */
    public void onVipActivated() {}

}
