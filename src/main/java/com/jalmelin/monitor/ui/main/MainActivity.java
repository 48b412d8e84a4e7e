/*
 * Runs the home screen: three tabs hosted in a ViewPager2 with swiping turned off, so pages change
 * only through setCurrentItem in selectTab. initView builds tabIconResIds, tabTitles and
 * tabFragments as parallel lists, one entry per tab. It inflates one strip item for each fragment
 * and wires the pager, adapter and navigation buttons. It also registers with ActivityTracker,
 * launches a session coroutine, and starts a TaskChain of startup tasks whose dialog steps depend
 * on cached VIP-dialog and privacy flags. selectTab, updateTabStyles and MainTabPagerAdapter read
 * the lists by position, so initView must have filled them first. onDestroy clears Glide's memory
 * cache and unregisters from the tracker.
 */
package com.jalmelin.monitor.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ad.core.AdManager;
import kotlin.collections.builders.ListBuilder;
import callbacks.ActivityCallback;
import uicallbacks.PayClickLambda;
import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import effects.ViewEffects;
import events.LogoutEvent;
import org.koin.core.component.KoinComponent;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import org.koin.core.Koin;
import app.trtc.ActivityTracker;
import app.trtc.PlayView;
import session.SessionCoroutine;
import org.greenrobot.eventbus.Subscribe;
import tasks.ActivityTask;
import tasks.DialogTask;
import tasks.Task;
import tasks.TaskChain;
import tasks.TaskRunner;
import app.ui.GlideCacheClearer;
import app.ui.MainTabClickListener;
import app.ui.NavClickListener;
import app.ui.TabSwitchAction;
import app.ui.ActivityViewModelInitializer;
import app.util.Preconditions;
import app.util.ViewExt;

import com.bumptech.glide.Glide;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.jalmelin.monitor.databinding.ActivityMainBinding;
import com.jalmelin.monitor.databinding.ItemMainTabBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel;
import com.whzm.monitor.R;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.LazyKt;

public final class MainActivity extends BaseActivity<ActivityMainBinding> implements TaskRunner, KoinComponent, PlayView {
    public static final int DEFAULT_TAB = 0;
    /**
     * The three lists are parallel and indexed by tab position 0 to 2. They are null until
     * initView fills them, and the guarded reads below report an uninitialized field instead.
     */
    public ArrayList tabIconResIds;
    public ArrayList tabTitles;
    public ArrayList tabFragments;
    /**
     * Created lazily through ActivityViewModelInitializer with selector 2. It holds the current
     * tab index and the per-position flags that decide whether an insert ad is shown.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, 2));
    /**
     * While this is true, onStateChanged leaves the VIP entry's visibility as it is.
     */
    public boolean vipChecked;

    /**
     * Does nothing if the tab is already current. Otherwise it jumps to the tab without animation,
     * restyles the strip, sets the title and records the index. Positions missing from
     * insertedPositions default to true, so the first selectTab(1) shows an insert ad with slot
     * 10, while selectTab(0) does not, because initView stored false for 0.
     */
    public final void selectTab(int i) {
        if (i == ((ActivityMainBinding) getBinding()).mustViewPager.getCurrentItem()) {
            return;
        }
        ((ActivityMainBinding) getBinding()).mustViewPager.setCurrentItem(i, false);
        updateTabStyles(i);
        ActivityMainBinding binding = (ActivityMainBinding) getBinding();
        ArrayList arrayList = this.tabTitles;
        if (arrayList == null) {
            Preconditions.throwUninitialized("mTabTitles");
            throw null;
        }
        CharSequence title = (CharSequence) arrayList.get(i);
        TextView textView = binding.mustTitleTv;
        textView.setText(title);
        Lazy lazyViewModel = this.viewModel;
        ((TabSwitchInsertAdViewModel) lazyViewModel.getValue()).currentIndex = i;
        if (((TabSwitchInsertAdViewModel) lazyViewModel.getValue()).insertedPositions.get(i, true)) {
            AdManager.showInsertAd(10, this, new TabSwitchAction(this, i), null);
        }
    }

    /**
     * Walks the fragment list only to get each position and pairs index n with child n of the tab
     * strip. This relies on initView adding exactly one child per fragment in the same order. The
     * selected position gets the selected state and bold text, and every other position gets the
     * selected state cleared and a normal typeface.
     */
    public final void updateTabStyles(int i) {
        ArrayList arrayList = this.tabFragments;
        if (arrayList == null) {
            Preconditions.throwUninitialized("mTabFragments");
            throw null;
        }
        int i2 = 0;
        for (Object obj : arrayList) {
            int i3 = i2 + 1;
            // This only trips if the index passes Integer.MAX_VALUE, which cannot happen with
            // three tabs.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Fragment fragment = (Fragment) obj;
            // Requires the strip to have at least as many children as there are fragments. A
            // missing child would be null, and the findViewById call on the next line would fail.
            View childAt = ((ActivityMainBinding) getBinding()).mustTabLl.getChildAt(i2);
            ImageView imageView = (ImageView) childAt.findViewById(R.id.must_icon_iv);
            TextView textView = (TextView) childAt.findViewById(R.id.must_title_tv);
            boolean z = i2 == i;
            // The null checks cover a child that lacks a view with either id.
            if (imageView != null) {
                imageView.setSelected(z);
            }
            if (textView != null) {
                textView.setSelected(z);
            }
            if (z) {
                if (textView != null) {
                    ViewEffects.applyBold(textView);
                }
            } else if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            i2 = i3;
        }
    }

    @Override
    public final void onCompleted() {
    }

    /**
     * A true state hides the VIP entry and a false state shows it, unless vipChecked is set.
     */
    @Override
    public final void onStateChanged(boolean z) {
        if (this.vipChecked) {
            return;
        }
        if (z) {
            View view = ((ActivityMainBinding) getBinding()).mustVipAny;
            Preconditions.checkNotNullValue(view, "mustVipAny");
            view.setVisibility(View.GONE);
            return;
        }
        View view2 = ((ActivityMainBinding) getBinding()).mustVipAny;
        Preconditions.checkNotNullValue(view2, "mustVipAny");
        view2.setVisibility(View.VISIBLE);
    }

    @Override
    public final Koin getKoin() {
        return Preconditions.koinContext();
    }

    @Override
    public final void onDestroy() {
        // release the image caches before the activity goes away
        Glide glide = Glide.get(this);
        glide.getClass();
        // clearMemory must run on the main thread; it checks that itself.
        glide.clearMemory();
        // GlideCacheClearer runs on the IO dispatcher in this activity's lifecycle scope.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), 0, new GlideCacheClearer(this, null), 2);
        Lazy trackerHolder = ActivityTracker.holder;
        // Balances the register call made in initView.
        ActivityTracker.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent logoutEvent) {
        Preconditions.checkNotNullParameter(logoutEvent, "event");
        selectTab(0);
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final void initData() {
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final void initView() {
        Lazy trackerHolder = ActivityTracker.holder;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        Preconditions.checkNotNullParameter(lifecycleScope, "lifecycleScope");
        // The scope is stored in ActivityTracker before register is called on the next lines.
        ActivityTracker.lifecycleScope = lifecycleScope;
        CoroutineBuilders.launch(lifecycleScope, Dispatchers.getIO(), 0, new SessionCoroutine(2, null), 2);
        ActivityTracker.register(this);
        ((TabSwitchInsertAdViewModel) this.viewModel.getValue()).insertedPositions.put(0, false);
        // The chain always starts with an ActivityTask. A VIP dialog and another ActivityTask
        // follow when the VIP dialog has not been shown and the user is not VIP. A privacy dialog
        // and another ActivityTask follow when privacy is not yet agreed. For example, a non-VIP
        // user who has agreed to nothing gets five tasks, and a VIP user who has already agreed
        // gets one.
        ListBuilder taskList = new ListBuilder();
        taskList.add(new ActivityTask(this));
        AdLocalCache adLocalCache = AdLocalCache.INSTANCE;
        if (!adLocalCache.getVipDialogShowed() && !ActivityTracker.isVip()) {
            taskList.add(new DialogTask(this, this, 1));
            taskList.add(new ActivityTask(this));
        }
        if (!adLocalCache.isPrivacyAgree()) {
            taskList.add(new DialogTask(this, this, 0));
            taskList.add(new ActivityTask(this));
        }
        java.util.List builtTasks = CollectionsKt.build(taskList);
        TaskChain taskChain = new TaskChain(builtTasks, new ActivityCallback(this, 8));
        // start with the first task that is enabled
        Iterator it = taskChain.tasks.iterator();
        Object next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (!((Task) next).isEnabled());
        // If no task is enabled, current stays null and nothing runs.
        Task firstTask = (Task) next;
        taskChain.current = firstTask;
        if (firstTask != null) {
            firstTask.run(taskChain);
        }
        // There are three icons, three titles and three fragments, and their positions must line
        // up. Adding a tab means extending all three lists.
        this.tabIconResIds = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.drawable.ic_tab_main), Integer.valueOf(R.drawable.ic_tab_camera), Integer.valueOf(R.drawable.ic_tab_my)});
        this.tabTitles = CollectionsKt.arrayListOf(new String[]{"首页", "摄像头", "我的"});
        Fragment[] fragmentArr = new Fragment[3];
        Bundle bundle = new Bundle();
        Fragment mainFragment = new MainFragment();
        // MainFragment and MyFragment get empty argument bundles, and UserInfoFragment gets no
        // arguments.
        mainFragment.setArguments(bundle);
        fragmentArr[0] = mainFragment;
        Bundle bundle1 = new Bundle();
        Fragment myFragment = new MyFragment();
        myFragment.setArguments(bundle1);
        fragmentArr[1] = myFragment;
        fragmentArr[2] = new UserInfoFragment();
        ArrayList fragments = CollectionsKt.arrayListOf(fragmentArr);
        this.tabFragments = fragments;
        Iterator it2 = fragments.iterator();
        int i7 = 0;
        while (it2.hasNext()) {
            Object next2 = it2.next();
            int i8 = i7 + 1;
            if (i7 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Fragment fragment = (Fragment) next2;
            ActivityMainBinding binding = (ActivityMainBinding) getBinding();
            // The item is inflated with no parent and is not attached, so its layout params are
            // set explicitly. A width of 0 with weight 1 gives each of the three items a third of
            // the strip.
            ItemMainTabBinding tabBinding = ItemMainTabBinding.inflate(LayoutInflater.from(this), null, false);
            Preconditions.checkNotNullValue(tabBinding, "inflate(...)");
            View root = tabBinding.getRoot();
            Preconditions.checkNotNullValue(root, "getRoot(...)");
            root.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            ArrayList arrayList = this.tabIconResIds;
            if (arrayList == null) {
                Preconditions.throwUninitialized("mTabIconResIds");
                throw null;
            }
            Object obj = arrayList.get(i7);
            Preconditions.checkNotNullValue(obj, "get(...)");
            int intValue = ((Number) obj).intValue();
            ImageView imageView = tabBinding.icon;
            imageView.setImageResource(intValue);
            ArrayList arrayList2 = this.tabTitles;
            if (arrayList2 == null) {
                Preconditions.throwUninitialized("mTabTitles");
                throw null;
            }
            CharSequence title = (CharSequence) arrayList2.get(i7);
            TextView textView = tabBinding.title;
            textView.setText(title);
            // Only item 0 is pre-styled as selected, which matches the pager's starting page 0.
            if (i7 == 0) {
                imageView.setSelected(true);
                textView.setSelected(true);
                ViewEffects.applyBold(textView);
            }
            // The click listener carries the item's position.
            root.setOnClickListener(new MainTabClickListener(this, i7));
            binding.mustTabLl.addView(root);
            i7 = i8;
        }
        ArrayList arrayList3 = this.tabFragments;
        if (arrayList3 == null) {
            Preconditions.throwUninitialized("mTabFragments");
            throw null;
        }
        if (!arrayList3.isEmpty()) {
            ActivityMainBinding binding2 = (ActivityMainBinding) getBinding();
            ArrayList arrayList4 = this.tabFragments;
            if (arrayList4 == null) {
                Preconditions.throwUninitialized("mTabFragments");
                throw null;
            }
            // A limit equal to the tab count (3) keeps every page within range of any other, so
            // switching tabs does not drop a page.
            binding2.mustViewPager.setOffscreenPageLimit(arrayList4.size());
        }
        ActivityMainBinding adapterBinding = (ActivityMainBinding) getBinding();
        // The adapter reads tabFragments when queried, so it is attached only after that list is
        // set.
        MainTabPagerAdapter pagerAdapter = new MainTabPagerAdapter(this);
        adapterBinding.mustViewPager.setAdapter(pagerAdapter);
        ((ActivityMainBinding) getBinding()).mustViewPager.setUserInputEnabled(false);
        ActivityMainBinding callbackBinding = (ActivityMainBinding) getBinding();
        MainTabPageCallback pageCallback = new MainTabPageCallback(this);
        callbackBinding.mustViewPager.registerOnPageChangeCallback(pageCallback);
        ActivityMainBinding binding3 = (ActivityMainBinding) getBinding();
        Lazy trackerHolder2 = ActivityTracker.holder;
        boolean isVip = ActivityTracker.isVip();
        View view = binding3.mustVipAny;
        // A VIP user has the entry hidden. For anyone else, the entry keeps the visibility it has
        // in the layout.
        if (isVip) {
            Preconditions.checkNotNullValue(view, "mustVipAny");
            view.setVisibility(View.GONE);
        }
        ((ActivityMainBinding) getBinding()).mustTitleTv.setText((CharSequence) this.tabTitles.get(0));
        ImageView imageView2 = binding3.mustHelpAny;
        Preconditions.checkNotNullValue(imageView2, "mustHelpAny");
        // The help, my and VIP views get NavClickListener selectors 2, 3 and 4.
        ViewExt.setOnClick(imageView2, new NavClickListener(this, 2));
        ImageView imageView3 = binding3.mustMyAny;
        Preconditions.checkNotNullValue(imageView3, "mustMyAny");
        ViewExt.setOnClick(imageView3, new NavClickListener(this, 3));
        Preconditions.checkNotNullValue(view, "mustVipAny");
        ViewExt.setOnClick(view, new NavClickListener(this, 4));
        ImageView imageView4 = binding3.mustVipCloseAny;
        Preconditions.checkNotNullValue(imageView4, "mustVipCloseAny");
        ViewExt.setOnClick(imageView4, new PayClickLambda(2, binding3, this));
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final boolean useDarkStatusBarFont() {
        return !((Object) this instanceof PingActivity);
    }
}
