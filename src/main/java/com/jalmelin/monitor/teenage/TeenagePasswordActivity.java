/*
 * Shows a four-digit password page in one of two modes, chosen by the "type" intent extra. A value
 * of 0 sets up a new password, and any other value asks for an existing one. The mode decides the
 * title, the description and the tip span: the shared setPasswordSpan for setup, and a span from
 * TeenageActionListener with code 1 otherwise. In both modes the tip's links become tappable and
 * the input is focused, with a runnable posted 500 ms later. The back button gets a throttled
 * TeenageActionListener with code 2, and the input gets a TeenagePasswordWatcher with code 2.
 */
package com.jalmelin.monitor.teenage;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import teenagemode.TeenageActionListener;
import teenagemode.TeenageSpanHolder;

import com.jalmelin.monitor.databinding.ActivityTeenagePasswordBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import ui2.TeenagePasswordWatcher;

import app.util.SpanExtensions;
import app.util.ViewExt;

/**
 * 青少年模式输入密码页
 *
 * type 为 0 时设置密码，否则输入密码。
 */
public final class TeenagePasswordActivity
        extends BaseActivity<ActivityTeenagePasswordBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage_password;
    }

    public static final int defaultType = 0;

    @Override
    public final void initData() {}

    public String inputPassword = "";
    /**
     * Set from the intent in initView; it keeps 0 until then.
     */
    public int type = defaultType;

    @Override
    public final void initView() {
        //------------------------------------------------------------------------------------------
        {
            android.content.Intent intent = getIntent();
            // A missing extra falls back to defaultType, which is 0, so launching without "type"
            // opens the setup flow.
            type = intent.getIntExtra("type", defaultType);
        }
        // Example: type 1 or -1 both go to the else branch and show the enter-password texts.
        if (type == 0) {
            ((ActivityTeenagePasswordBinding) getBinding()).mustTitleTv.setText("输入设置密码");
            ((ActivityTeenagePasswordBinding) getBinding()).mustDescTv.setText("请设置4位数密码");
            // Setup uses one shared span object; the other branch builds its span from this
            // activity.
            CharSequence spanText = SpanExtensions.buildSpan(TeenageSpanHolder.setPasswordSpan);
            ((ActivityTeenagePasswordBinding) getBinding()).mustTipTv.setText(spanText);
        } else {
            ((ActivityTeenagePasswordBinding) getBinding()).mustTitleTv.setText("输入密码");
            ((ActivityTeenagePasswordBinding) getBinding()).mustDescTv.setText("请输入4位数密码");
            // The span is built from a listener tied to this activity with code 1, unlike the
            // shared span used for setup.
            CharSequence spanText = SpanExtensions.buildSpan(new TeenageActionListener(this,1));
            ((ActivityTeenagePasswordBinding) getBinding()).mustTipTv.setText(spanText);
        }
        ((ActivityTeenagePasswordBinding) getBinding()).mustTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityTeenagePasswordBinding) getBinding()).mustTipTv.setHighlightColor(Color.TRANSPARENT);
        // 输入密码
        ((ActivityTeenagePasswordBinding) getBinding()).mustInputEt.requestFocus();
        ((ActivityTeenagePasswordBinding) getBinding()).mustInputEt.postDelayed(new androidx.constraintlayout.helper.widget.a_2(this,9), 500);
        //------------------------------------------------------------------------------------------
        {
            ImageView mustBackAny = ((ActivityTeenagePasswordBinding) getBinding()).mustBackAny;
            // Same listener class as the tip span, but code 2, so the back button gets its own
            // action.
            ViewExt.setThrottledClickListener(mustBackAny, new TeenageActionListener(this,2));
        }
        {
            TextView mustInputEt = ((ActivityTeenagePasswordBinding) getBinding()).mustInputEt;
            // Same TeenagePasswordWatcher class as the lock screen, but with code 2 instead of 1.
            mustInputEt.addTextChangedListener(new TeenagePasswordWatcher(this,2));
        }
    }

}
