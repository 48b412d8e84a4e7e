/*
 * Runs a second login screen that is laid out like LoginActivity but has fewer controls. initView
 * puts clickable agreement links into the privacy text in the app's primary colour, then attaches
 * LoginWxClickHandler with selectors 0, 1 and 2 to the back, login and "login other" views.
 * initData starts LoginWxFlowCollector in the lifecycle scope. The RequestViewModel is created
 * lazily through ActivityViewModelInitializer with selector 1 and is exposed through the static
 * getViewModel.
 */
package com.jalmelin.monitor.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.CoroutineBuilders;
import app.netcheck.PrivacyDialogs;
import app.netcheck.ProviderFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.ui.LoginWxClickHandler;
import app.ui.LoginWxFlowCollector;
import app.ui.ActivityViewModelInitializer;
import app.util.Preconditions;
import app.util.ViewExt;

import com.allen.library.shape.ShapeTextView;
import com.jalmelin.monitor.databinding.ActivityLoginWxBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel;
import com.whzm.monitor.R;
import kotlin.LazyKt;

public final class LoginWxActivity extends BaseActivity<ActivityLoginWxBinding> {
    public static final int defaultValue = 0;
    /**
     * Creation is deferred to the first getValue call. The NONE mode takes no lock, so the first
     * read is only well defined from one thread.
     */
    public final Lazy<RequestViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, 1));

    public static final RequestViewModel getViewModel(LoginWxActivity loginWxActivity) {
        return (RequestViewModel) loginWxActivity.viewModel.getValue();
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_login_wx;
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final void initData() {
        // The collector runs in the lifecycle scope and is cancelled with the activity.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoginWxFlowCollector(this), 3);
    }

    @Override // com.jalmelin.monitor.ui.BaseActivity
    public final void initView() {
        // These are the selectors for LoginWxClickHandler: 0 for the back view, 1 for the login
        // view and 2 for the "login other" view.
        final int i = 2;
        final int i2 = 0;
        final int i3 = 1;
        ActivityLoginWxBinding binding = (ActivityLoginWxBinding) getBinding();
        PrivacyDialogs privacyDialogs = PrivacyDialogs.INSTANCE;
        TextView textView = ((ActivityLoginWxBinding) getBinding()).mustPrivacyTv;
        Preconditions.checkNotNullValue(textView, "mustPrivacyTv");
        // The link colour comes from a colour resource, so no parse fallback is needed here.
        PrivacyDialogs.setClickableSpans(textView, getColor(R.color.colorPrimary), "《用户协议》和《隐私政策》", "《用户协议》", "《隐私政策》", null, (kotlin.jvm.functions.Function0) ProviderFactory.zeroFactory);
        ImageView imageView = binding.mustBackAny;
        Preconditions.checkNotNullValue(imageView, "mustBackAny");
        ViewExt.setOnClick(imageView, new LoginWxClickHandler(this, i2));
        ShapeTextView shapeTextView = binding.mustLoginAny;
        Preconditions.checkNotNullValue(shapeTextView, "mustLoginAny");
        ViewExt.setOnClick(shapeTextView, new LoginWxClickHandler(this, i3));
        TextView textView2 = binding.mustLoginOther;
        Preconditions.checkNotNullValue(textView2, "mustLoginOther");
        ViewExt.setOnClick(textView2, new LoginWxClickHandler(this, i));
    }
}
