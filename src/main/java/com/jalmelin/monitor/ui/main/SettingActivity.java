/*
 * A settings screen. initData loads its data in a lifecycle-scoped coroutine. initView attaches
 * debounced handlers to the back, logout and exit buttons, then binds the extra-info layout to the
 * primary and secondary info of the object from extraInfoModel, with SettingLinkClick handling
 * link taps. As a KoinComponent, it resolves dependencies through the context returned by getKoin.
 */
package com.jalmelin.monitor.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.extrainfo.ExtraInfoHelper;
import com.ralterix.android.extrainfo.ExtraInfoLayout;
import com.jalmelin.monitor.databinding.ActivitySettingBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel;
import com.whzm.monitor.R;

import app.network.DependencyProvider;

import screens.ActivityCompanion;
import app.ui.SettingClickHandler;
import app.ui.SettingLinkClick;
import app.ui.SettingLoadCoroutine;
import app.ui.ActivityViewModelInitializer;

import app.coroutine.CoroutineBuilders;

import agreement.AgreementInfo;

import org.koin.core.Koin;

import app.util.Preconditions;
import app.util.ViewExt;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;

public final class SettingActivity extends BaseActivity<ActivitySettingBinding>
        implements KoinComponent {
    public static final ActivityCompanion Companion = new ActivityCompanion(9, 0);
    /**
     * Built on first access without locking, so the first read must not race across threads.
     */
    public final Lazy<RequestViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelInitializer(this, 5));
    /**
     * Synchronized, so concurrent first reads still build exactly one instance.
     */
    public final Lazy extraInfoModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 22));

    @Override
    public final Koin getKoin() {
        return Preconditions.koinContext();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        // The lifecycle scope cancels the load if the activity is destroyed before it finishes.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new SettingLoadCoroutine(this, null), 3);
    }

    @Override
    public final void initView() {
        ActivitySettingBinding activitySettingBinding = (ActivitySettingBinding) getBinding();
        ImageView imageView = activitySettingBinding.backButton;
        ViewExt.setOnDebouncedClick(imageView, new SettingClickHandler(this, 0));
        TextView textView = activitySettingBinding.logoutButton;
        ViewExt.setOnDebouncedClick(textView, new SettingClickHandler(this, 1));
        TextView textView2 = activitySettingBinding.exitButton;
        ViewExt.setOnDebouncedClick(textView2, new SettingClickHandler(this, 2));
        ExtraInfoLayout extraInfoLayout = activitySettingBinding.extraInfoLayout;
        // Both getValue calls return the same cached instance, so the primary and secondary info
        // come from one object.
        new ExtraInfoHelper(extraInfoLayout).bind(LifecycleOwnerKt.getLifecycleScope(this), ((AgreementInfo) this.extraInfoModel.getValue()).primaryInfo, ((AgreementInfo) this.extraInfoModel.getValue()).secondaryInfo, new SettingLinkClick(this));
    }
}
