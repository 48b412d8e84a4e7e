/*
 * Builds the About screen: a back button, a version line made of the app name plus a fixed suffix,
 * an extra-info area fed by agreement data, and up to four optional link buttons. The app-info and
 * agreement objects come from two lazily resolved dependencies. Every click goes to
 * AboutClickListener with its own index.
 */
package com.jalmelin.monitor.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.extrainfo.ExtraInfoHelper;
import com.ralterix.android.extrainfo.ExtraInfoLayout;
import com.jalmelin.monitor.databinding.ActivityAboutBinding;
import com.jalmelin.monitor.ui.BaseActivity;
import com.whzm.monitor.R;

import app.ad.core.AdSdkInitializer;
import agreement.AgreementInfo;
import appinfo.AppInfoProvider;
import app.ui.AboutClickListener;
import app.ui.AboutLinkListener;
import app.network.DependencyProvider;
import app.network.WebNavigator;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.util.Preconditions;
import app.util.ViewExt;
import kotlin.LazyKt;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> implements KoinComponent {
    public static final WebNavigator Companion = new WebNavigator(26, 0);
    /**
     * Each provider resolves on its first getValue, at most once and with synchronized
     * initialization; later reads return the same object.
     */
    public final Lazy appVersionProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 18));
    public final Lazy agreementInfoProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 19));

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ActivityAboutBinding binding = getBinding();
        ImageView view = binding.backButton;
        ViewExt.setClickListener(view, new AboutClickListener(this, 0));

        String appName = ((AppInfoProvider) this.appVersionProvider.getValue()).getAppName();
        AdSdkInitializer sdk = AdSdkInitializer.INSTANCE;
        // String.concat is called on the app name, so a null from getAppName would throw
        // NullPointerException here.
        String versionText = appName.concat(" v1.0.6 V6");
        binding.versionText.setText(versionText);
        ExtraInfoLayout extraInfoLayout = binding.extraInfoLayout;
        ExtraInfoHelper helper = new ExtraInfoHelper(extraInfoLayout);
        // The helper runs in the activity's lifecycle scope, so its work is cancelled when the
        // activity is destroyed; both agreement values come from the same cached object.
        helper.bind(LifecycleOwnerKt.getLifecycleScope(this), ((AgreementInfo) this.agreementInfoProvider.getValue()).primaryInfo, ((AgreementInfo) this.agreementInfoProvider.getValue()).secondaryInfo, new AboutLinkListener(this));
        // 以下控件在布局中可能不存在
        View serviceBtn = binding.getRoot().findViewById(R.id.must_service_any);
        if (serviceBtn != null) {
            ViewExt.setClickListener(serviceBtn, new AboutClickListener(this, 1));
        }
        View policyPageBtn = binding.getRoot().findViewById(R.id.must_policy_any);
        if (policyPageBtn != null) {
            ViewExt.setClickListener(policyPageBtn, new AboutClickListener(this, 2));
        }
        View aboutCollectBtn = binding.getRoot().findViewById(R.id.must_about_collect_user_info_any);
        if (aboutCollectBtn != null) {
            ViewExt.setClickListener(aboutCollectBtn, new AboutClickListener(this, 3));
        }
        View aboutThirdSdkBtn = binding.getRoot().findViewById(R.id.must_about_third_party_info_any);
        if (aboutThirdSdkBtn != null) {
            ViewExt.setClickListener(aboutThirdSdkBtn, new AboutClickListener(this, 4));
        }
    }

    @Override
    public final Koin getKoin() {
        // Koin lookups made through this component use the context returned by
        // Preconditions.koinContext.
        return Preconditions.koinContext();
    }
}
