/*
 * Shows a teenage-mode lock screen that the back key cannot leave. initView fills the tip text
 * with a span from TeenageSpanProvider and makes its links tappable. It then focuses the password
 * field, posts a runnable 500 ms later, registers on the shared manager's listener list and
 * attaches a TeenagePasswordWatcher with code 1 to the input. onTeenageModeChanged has an empty
 * body, and onDestroy removes the registration.
 */
package com.jalmelin.monitor.teenage;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import teenagemode.TeenageModeHolder;
import teenagemode.TeenageModeListener;
import teenagemode.TeenageSpanProvider;

import com.jalmelin.monitor.databinding.ActivityTeenageLockScreenBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import ui2.TeenagePasswordWatcher;

import app.util.SpanExtensions;

/* 青少年模式锁屏页 */
public final class TeenageLockScreenActivity
        extends BaseActivity<ActivityTeenageLockScreenBinding>
        implements TeenageModeListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage_lock_screen;
    }

    public static final int defaultType = 0;

    @Override
    public final void initData() {}

    @Override
    public final void initView() {
        //------------------------------------------------------------------------------------------
        getIntent().getIntExtra("type", defaultType);
        {
            ActivityTeenageLockScreenBinding binding = (ActivityTeenageLockScreenBinding) getBinding();
            CharSequence spanText = SpanExtensions.buildSpan(new TeenageSpanProvider(this,1));
            binding.mustTipTv.setText(spanText);
            // A TextView passes taps to clickable spans only when it has LinkMovementMethod set.
            binding.mustTipTv.setMovementMethod(LinkMovementMethod.getInstance());
            // Stops Android from drawing a coloured highlight behind a link while it is being
            // tapped.
            binding.mustTipTv.setHighlightColor(Color.TRANSPARENT);
        }
        // 输入密码
        {
            ((ActivityTeenageLockScreenBinding) getBinding()).mustInputEt.requestFocus();
            ActivityTeenageLockScreenBinding binding = (ActivityTeenageLockScreenBinding) getBinding();
            Runnable focusRunnable = new androidx.constraintlayout.helper.widget.a_2(this,8);
            // The field is focused first; the posted runnable then runs on the main thread half a
            // second later.
            binding.mustInputEt.postDelayed(focusRunnable, 500);
        }
        //------------------------------------------------------------------------------------------
        TeenageModeManager manager = TeenageModeHolder.manager;
        // Pairs with the removal in onDestroy so that the shared list does not keep this activity
        // after it is gone.
        manager.listeners.add(this);
        //------------------------------------------------------------------------------------------
        {
            TextView mustInputEt = ((ActivityTeenageLockScreenBinding) getBinding()).mustInputEt;
            // Code 1 selects the lock-screen use of TeenagePasswordWatcher; the password page uses
            // the same class with code 2.
            mustInputEt.addTextChangedListener(new TeenagePasswordWatcher(this,1));
        }
    }

    @Override
    public final void onTeenageModeChanged(boolean isOpen) {}

    // 不允许返回键
    @Override
    public final void onBackPressed() {
        // super is never called, so the back press is consumed and the activity stays open.
        Log.e(simpleName, "不允许退出");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeManager manager = TeenageModeHolder.manager;
        manager.listeners.remove(this);
    }

}
