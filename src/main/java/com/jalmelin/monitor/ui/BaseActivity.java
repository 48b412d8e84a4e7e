/*
 * Base class for data-bound activities. onCreate inflates the layout from getLayoutId into a
 * binding and sets it as content, then configures ImmersionBar from the status-bar hooks. It then
 * calls initView, then initData (which by default runs loadData and then onDataLoaded), registers
 * on EventBus and finally calls afterCreate. Each activity owns a main-thread coroutine scope
 * backed by a SupervisorJob; onDestroy cancels it and unregisters from EventBus.
 * startActivityForResult drops a repeat launch of the same target within 500 ms, getResources pins
 * the font scale at 1, and a VIP deactivation that arrives while the page is paused is held until
 * onResume.
 */
package com.jalmelin.monitor.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.jalmelin.monitor.ui.main.PingActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import events.VipChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.netcheck.ActivityResultCallbackHolder;

import org.greenrobot.eventbus.ThreadMode;

import permission.LazyInitializers;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.SupervisorKt;
import app.util.Preconditions;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.LazyKt;

public abstract class BaseActivity<DB extends ViewDataBinding>
        extends AppCompatActivity
        implements CoroutineScope {

    /**
     * With a SupervisorJob, one failed coroutine does not cancel the others. Dispatchers.Main runs
     * them on the UI thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Using this activity as a CoroutineScope therefore launches under the same job that
        // onDestroy cancels.
        return scope.getCoroutineContext();
    }

    public abstract void initView();

    /** Java pages load here; the Kotlin pages load in loadData, which this default runs. */
    public void initData() {
        // A subclass that overrides initData skips both calls unless it calls super.
        loadData();
        onDataLoaded();
    }

    public void loadData() {}

    public void onDataLoaded() {}

    /** Whether the content stays below the status bar instead of drawing under it. */
    public boolean fitsSystemWindows() {
        return true;
    }

    /** Whether the status bar stays transparent; false paints it white. */
    public boolean isTransparentStatusBar() {
        return true;
    }

    public abstract int getLayoutId();

    /**
     * Set when each instance is built, so it gives the concrete subclass name, such as
     * TeenageLockScreenActivity, and is used as a log tag there.
     */
    public final String simpleName = getClass().getSimpleName();

    //----------------------------------------------------------------------------------------------

    public final ActivityResultCallbackHolder activityResultHelper;

    public BaseActivity() {
        LazyKt.lazy(LazyInitializers.ACTIVITY);
        this.activityResultHelper = new ActivityResultCallbackHolder();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        ActivityResultCallbackHolder activityResultHelper = this.activityResultHelper;
        // Registering here happens before onCreate, while the activity is not yet started, as
        // registerForActivityResult requires. Results go to activityResultHelper.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.constraintlayout.core.state.a_2(activityResultHelper,14));
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Overrides the user's system font size. Any scale other than 1, such as 1.3, is reset to
        // 1 and the resources are updated, so text keeps its designed size.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //------------------------------------------------------------------------------------------
        ViewDataBinding dataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        Preconditions.checkNotNullExpressionValue(dataBinding, "inflate(...)");
        this.dataBinding = dataBinding;
        setContentView(getBinding().getRoot());
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        getBinding().setLifecycleOwner(this);
        // 初始化沉浸式状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(useDarkStatusBarFont());
        immersionBar.fitsSystemWindows(fitsSystemWindows());
        if (!isTransparentStatusBar()) immersionBar.statusBarColorInt(Color.WHITE);
        immersionBar.init();
        // 子类初始化view和data
        initView();
        // initData runs after initView so that the views it fills already exist.
        initData();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        afterCreate();
    }

    public void afterCreate() {}

    // 500ms 内重复启动同一页面时忽略
    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        Preconditions.checkNotNullParameter(intent, "intent");
        String className;
        // For an explicit intent the throttle key is the target class name; for an implicit intent
        // it is the action string.
        if (intent.getComponent() != null) {
            ComponentName component = intent.getComponent();
            Preconditions.checkNotNull(component);
            className = component.getClassName();
        } else {
            if (intent.getAction() == null) {
                // An intent with neither a component nor an action passes through without
                // throttling and is not recorded.
                super.startActivityForResult(intent, requestCode, options);
                return;
            }
            className = intent.getAction();
            Preconditions.checkNotNull(className);
        }
        Preconditions.checkNotNull(className);
        boolean isSameActivity = Preconditions.areEqual(className, this.lastActivityClassName);
        // Example: the same class is started at 1000 ms and again at 1400 ms. lastStartTime 1000
        // >= 1400 - 500 = 900, so the second launch is dropped. At 1600 ms, 1000 < 1100, so it
        // goes through.
        boolean intentAllowed = !(isSameActivity && lastStartTime >= SystemClock.uptimeMillis() - 500);
        // The time is recorded even when the launch is dropped, so rapid repeated taps keep
        // pushing the 500 ms window forward.
        this.lastActivityClassName = className;
        this.lastStartTime = SystemClock.uptimeMillis();
        if (intentAllowed) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Starts as null, so the first launch never counts as a repeat.
     */
    public String lastActivityClassName;

    /**
     * Measured on the uptimeMillis clock, so changes to the wall clock do not shift the 500 ms
     * window.
     */
    public long lastStartTime = 0L;

    //----------------------------------------------------------------------------------------
    public ViewDataBinding dataBinding;

    /**
     * Only valid once onCreate has inflated the layout; an earlier call throws through
     * throwUninitialized.
     */
    public final DB getBinding() {
        ViewDataBinding viewDataBinding = this.dataBinding;
        if (viewDataBinding != null) {
            return (DB) viewDataBinding;
        }
        Preconditions.throwUninitialized("mDataBinding");
        throw null;
    }

    public final DB getViewBinding() {
        return getBinding();
    }

    public boolean useDarkStatusBarFont() {
        // Status-bar icons are dark on every page except PingActivity, which gets light ones.
        return !(this instanceof PingActivity);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling the supervisor job ends every coroutine still running in this activity's
        // scope.
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    //----------------------------------------------------------------------------------------------
    public boolean resumed;
    /**
     * Set when a VIP deactivation arrives while the page is paused, so the callback runs once on
     * the next onResume.
     */
    public boolean vipChangePending;

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        if (vipChangePending) {
            // Cleared before the callback runs, so the deferred call fires only once.
            vipChangePending = false;
            onVipStateChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onVipChangeEvent(VipChangeEvent event) {
        Preconditions.checkNotNullParameter(event, "event");
        // An activation is handled at once, even while paused, and cancels any pending
        // deactivation.
        if (event.vip) {
            // VIP 激活
            vipChangePending = false;
            onVipActivated();
        } else if (resumed) {
            onVipStateChanged();
        } else {
            // Several deactivations while paused merge into one flag and one later callback. The
            // MAIN thread mode keeps this on the same thread as onResume.
            vipChangePending = true;
        }
    }

    /** VIP 变为非激活时回调，页面不在前台时延迟到 onResume. */
    public void onVipStateChanged() {}

    /** VIP 激活时回调. */
    public void onVipActivated() {}

}
