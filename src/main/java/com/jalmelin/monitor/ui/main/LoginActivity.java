/*
 * Runs a phone-number login screen. initView puts clickable agreement links into one or two text
 * views. It attaches LoginClickListener with selectors 0 to 4 to the login-option, back,
 * send-code, login and second login views, and attaches LoginTextWatcher with selectors 0 and 1 to
 * the phone and code fields. initData starts LoginObserverCoroutine in the lifecycle scope. The
 * static helpers take the activity as an argument and act on its binding and view model.
 * updateLoginButtonState and startCountdown keep the login button and the resend label in step
 * with the fields, countdownSeconds and canSendCode.
 */
package com.jalmelin.monitor.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.CoroutineBuilders;
import app.netcheck.PrivacyDialogs;
import app.netcheck.ProviderFactory;
import app.netcheck.TeenageLockHelper;
import app.ui2.DispatchAction;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import com.allen.library.helper.ShapeBuilder;
import app.ui.LoginClickListener;
import app.ui.LoginObserverCoroutine;
import app.ui.LoginTextWatcher;
import app.ui.ScreenStarter;
import app.ui.ActivityViewModelInitializer;
import app.util.Preconditions;
import app.util.ViewExt;

import com.allen.library.shape.ShapeTextView;
import com.jalmelin.monitor.databinding.ActivityLoginBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel;
import com.whzm.monitor.R;
import kotlin.LazyKt;

public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    public static final ScreenStarter STARTER = new ScreenStarter(1, 0);
    /**
     * The view model is created on the first getValue call. LazyThreadSafetyMode.NONE skips
     * locking, so that first access is only well defined from a single thread.
     */
    public final Lazy<RequestViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, 0));
    /**
     * Holds the seconds left in the resend countdown. It starts at 60, and startCountdown restores
     * it to 60 when it reaches zero.
     */
    public int countdownSeconds = 60;
    /**
     * In this class, only startCountdown writes this field, and it restores the field to true when
     * the countdown ends.
     */
    public boolean canSendCode = true;

    /**
     * Runs the action immediately when the agreement checkbox is ticked. Otherwise it shows the
     * privacy dialog with a DispatchAction that wraps both the activity and the action, so the
     * dialog's handling decides whether the action runs later.
     */
    public static final void checkPrivacyThen(LoginActivity loginActivity, Function0 action) {
        if (((ActivityLoginBinding) loginActivity.getBinding()).mustCheckBox.isChecked()) {
            action.invoke();
        } else {
            TeenageLockHelper.showPrivacyDialog(loginActivity, new DispatchAction(3, loginActivity, action), false);
        }
    }

    /** Opens the login screen. */
    public static final void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * The first call triggers the lazy creation of the view model.
     */
    public static final RequestViewModel getViewModel(LoginActivity loginActivity) {
        return (RequestViewModel) loginActivity.viewModel.getValue();
    }

    /**
     * Enables the login button and fills it with the first parsed colour only when the phone text
     * is exactly 11 characters and the code text is exactly 6. Any other combination disables the
     * button and gives it the second, paler colour.
     */
    public static final void updateLoginButtonState(LoginActivity loginActivity) {
        loginActivity.getClass();
        // Black is kept if a colour string fails to parse.
        int parseColor = Color.BLACK;
        int parseColor2 = Color.BLACK;
        try {
            parseColor2 = Color.parseColor("#1259FF");
        } catch (Exception unused) {
        }
        try {
            parseColor = Color.parseColor("#B2C8FF");
        } catch (Exception unused2) {
        }
        // These checks count characters, not digits. For example, a 10-character phone with a
        // 6-character code fails and falls through to the disabled branch, and so does a
        // 12-character phone.
        if (((ActivityLoginBinding) loginActivity.getBinding()).mustPhoneEt.getText().length() == 11 && ((ActivityLoginBinding) loginActivity.getBinding()).mustCodeEt.getText().length() == 6) {
            ShapeTextView shapeTextView = ((ActivityLoginBinding) loginActivity.getBinding()).mustLoginAny;
            Preconditions.checkNotNullValue(shapeTextView, "mustLoginAny");
            ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
            // If the view has no shape builder, its colour is left unchanged, but the enabled
            // state below is still set.
            if (shapeBuilder != null) {
                shapeBuilder.setShapeSolidColor(parseColor2);
                shapeBuilder.into(shapeTextView);
            }
            ((ActivityLoginBinding) loginActivity.getBinding()).mustLoginAny.setEnabled(true);
            // The return skips the disabling branch that follows.
            return;
        }
        ShapeTextView shapeTextView2 = ((ActivityLoginBinding) loginActivity.getBinding()).mustLoginAny;
        Preconditions.checkNotNullValue(shapeTextView2, "mustLoginAny");
        ShapeBuilder shapeBuilder2 = shapeTextView2.getShapeBuilder();
        if (shapeBuilder2 != null) {
            shapeBuilder2.setShapeSolidColor(parseColor);
            shapeBuilder2.into(shapeTextView2);
        }
        ((ActivityLoginBinding) loginActivity.getBinding()).mustLoginAny.setEnabled(false);
    }

    /**
     * Each call shows the current count followed by "s", decrements it, and posts a runnable on
     * the label one second later. Called repeatedly from 60, the label runs from 60s down to 1s.
     * The call made at 0 restores the prompt text, resets the count to 60 and sets canSendCode
     * back to true, without posting again.
     */
    public final void startCountdown() {
        int i = this.countdownSeconds;
        if (i == 0) {
            ((ActivityLoginBinding) getBinding()).mustSendCodeTv.setText("获取验证码");
            this.countdownSeconds = 60;
            this.canSendCode = true;
            return;
        }
        ((ActivityLoginBinding) getBinding()).mustSendCodeTv.setText(i + "s");
        // The decrement comes after the label is set, so the label shows the value from before
        // this tick.
        this.countdownSeconds = this.countdownSeconds - 1;
        ((ActivityLoginBinding) getBinding()).mustSendCodeTv.postDelayed(new androidx.constraintlayout.helper.widget.a_2(this, 11), 1000L);
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final void initData() {
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoginObserverCoroutine(this), 3);
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final void initView() {
        // These numbered constants are the selectors passed to the listeners and watchers below.
        // Each clickable view gets its own value from 0 to 4, and the two input fields get 0 and
        // 1.
        final int i = 1;
        final int i2 = 0;
        ActivityLoginBinding binding = (ActivityLoginBinding) getBinding();
        PrivacyDialogs privacyDialogs = PrivacyDialogs.INSTANCE;
        TextView textView = ((ActivityLoginBinding) getBinding()).mustPrivacyTv;
        Preconditions.checkNotNullValue(textView, "mustPrivacyTv");
        // Black stays in place for either link colour whose string fails to parse.
        int parseColor = Color.BLACK;
        int parseColor2 = Color.BLACK;
        try {
            parseColor2 = Color.parseColor("#3668FF");
        } catch (Exception unused) {
        }
        Function0 linkHandler = ProviderFactory.zeroFactory;
        // Only the two bracketed titles inside the full string become clickable, drawn in the
        // colour parsed above. Both text views share the same link handler.
        PrivacyDialogs.setClickableSpans(textView, parseColor2, "《用户协议》和《隐私政策》", "《用户协议》", "《隐私政策》", null, linkHandler);
        // This view is looked up by id rather than through the binding, and it is handled only
        // when the layout contains it. Its colour is parsed only in that case.
        TextView textView2 = (TextView) binding.getRoot().findViewById(R.id.must_wx_privacy_tv);
        if (textView2 != null) {
            try {
                parseColor = Color.parseColor("#0479FF");
            } catch (Exception unused2) {
            }
            PrivacyDialogs.setClickableSpans(textView2, parseColor, "《用户服务协议》和《隐私政策》", "《用户服务协议》", "《隐私政策》", null, linkHandler);
        }
        // This view is optional as well. If it is missing, it gets no click listener.
        View findViewById = binding.getRoot().findViewById(R.id.must_login_phone_any);
        if (findViewById != null) {
            ViewExt.setOnClick(findViewById, new LoginClickListener(this, i2));
        }
        ImageView imageView = binding.mustBackAny;
        Preconditions.checkNotNullValue(imageView, "mustBackAny");
        ViewExt.setOnClick(imageView, new LoginClickListener(this, i));
        TextView textView3 = binding.mustSendCodeTv;
        Preconditions.checkNotNullValue(textView3, "mustSendCodeTv");
        final int i3 = 2;
        ViewExt.setOnClick(textView3, new LoginClickListener(this, i3));
        ShapeTextView shapeTextView = binding.mustLoginAny;
        Preconditions.checkNotNullValue(shapeTextView, "mustLoginAny");
        final int i4 = 3;
        ViewExt.setOnClick(shapeTextView, new LoginClickListener(this, i4));
        AppCompatTextView appCompatTextView = binding.mustLoginWxAny;
        Preconditions.checkNotNullValue(appCompatTextView, "mustLoginWxAny");
        final int i5 = 4;
        ViewExt.setOnClick(appCompatTextView, new LoginClickListener(this, i5));
        TextView textView4 = binding.mustPhoneEt;
        Preconditions.checkNotNullValue(textView4, "mustPhoneEt");
        // The phone field gets watcher selector 0 and the code field gets selector 1.
        textView4.addTextChangedListener(new LoginTextWatcher(this, i2));
        TextView textView5 = binding.mustCodeEt;
        Preconditions.checkNotNullValue(textView5, "mustCodeEt");
        textView5.addTextChangedListener(new LoginTextWatcher(this, i));
    }
}
