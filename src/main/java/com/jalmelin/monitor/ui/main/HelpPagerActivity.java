/*
 * Shows a three-page help pager. initView wires the back button, builds one help fragment for each
 * index 0 to 2 through ScreenStarter, and hands them to a ViewPager adapter. It then links a page
 * indicator to the pager, so the indicator follows page changes. A reflective write changes a
 * private fling threshold inside ViewPager, and any reflection failure is rethrown unchecked out
 * of initView.
 */
package com.jalmelin.monitor.ui.main;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import actions.ClickAction;
import kotlin.collections.ArraysKt;
import indicator.IndicatorPageListener;
import app.ui.ScreenStarter;
import app.util.Preconditions;
import app.util.ViewExt;

import com.jalmelin.monitor.databinding.ActivityHelpPagerBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.jalmelin.monitor.ui.adapter.ViewPagerFragmentAdapter;
import com.jalmelin.monitor.views.ViewPagerIndicator;
import com.whzm.monitor.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class HelpPagerActivity extends BaseActivity<ActivityHelpPagerBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_help_pager;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        try {
            // The base binding is cast to this screen's binding type, and every view used below is
            // reached through it.
            ActivityHelpPagerBinding binding = (ActivityHelpPagerBinding) getBinding();
            ImageView imageView = binding.backButton;
            Preconditions.checkNotNullValue(imageView, "ivBack");
            ViewExt.setOnClick(imageView, new ClickAction(this, 8));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Preconditions.checkNotNullValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // There is one fragment for each index from 0 to 2. The array length sets how many
            // pages the pager and indicator report.
            Fragment[] fragmentArr = new Fragment[3];
            int companion = HelpFragment.DEFAULT_INDEX;
            fragmentArr[0] = ScreenStarter.newHelpFragment(0);
            fragmentArr[1] = ScreenStarter.newHelpFragment(1);
            fragmentArr[2] = ScreenStarter.newHelpFragment(2);
            java.util.List fragmentCollection = ArraysKt.asList(fragmentArr);
            // The fixed-size list view of the array is copied into a new ArrayList before it is
            // handed to the adapter.
            ArrayList arrayList = new ArrayList(fragmentCollection);
            ViewPagerFragmentAdapter adapter2 = new ViewPagerFragmentAdapter(supportFragmentManager, arrayList);
            binding.helpPager.setAdapter(adapter2);
            // a fling distance of 1 lets even a short swipe change the page
            Field declaredField = ViewPager.class.getDeclaredField("mFlingDistance");
            Preconditions.checkNotNullValue(declaredField, "getDeclaredField(...)");
            // The field is private in ViewPager, so without setAccessible the set call below
            // throws IllegalAccessException, which the catch at the end handles.
            declaredField.setAccessible(true);
            declaredField.set(((ActivityHelpPagerBinding) getBinding()).helpPager, 1);
            ActivityHelpPagerBinding binding1 = (ActivityHelpPagerBinding) getBinding();
            ViewPager viewPager = ((ActivityHelpPagerBinding) getBinding()).helpPager;
            ViewPagerIndicator viewPagerIndicator = binding1.pagerIndicator;
            viewPagerIndicator.getClass();
            // The page count is read back from the adapter set above, so it is 3 here. This must
            // come after setAdapter, or getAdapter returns null.
            viewPagerIndicator.pageCount = viewPager.getAdapter().getCount();
            viewPagerIndicator.loop = false;
            // The indicator is fully configured before the listener is attached, so the first page
            // change it receives already sees the final count.
            viewPager.addOnPageChangeListener(new IndicatorPageListener(viewPagerIndicator));
        } catch (ReflectiveOperationException e) {
            // The catch covers NoSuchFieldException from getDeclaredField and
            // IllegalAccessException from set. sneakyThrow rethrows the exception as it is, so
            // initView needs no throws clause. The outer throw only lets the compiler treat this
            // branch as ending.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean useDarkStatusBarFont() {
        // Returns false, so the base activity is told not to use a dark status-bar font on this
        // screen.
        return false;
    }

    // rethrows the given exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable passes through
        // unwrapped.
        throw (T) thrown;
    }
}
