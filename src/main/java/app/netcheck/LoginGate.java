/*
 * Gates an action behind the logged-in state and acts as a Koin component holding one lazily built
 * dependency. requireLogin reads the shared UserSession user. A logged-in user goes through
 * AdManager.showAd with the action wrapped in both callbacks; anyone else is sent to the login
 * screen.
 */
package app.netcheck;

import androidx.fragment.app.FragmentActivity;

import app.ad.core.AdManager;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.network.DependencyProvider;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.ui2.IndexedAction;
import app.util.Preconditions;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.jalmelin.monitor.ui.main.LoginActivity;
import kotlin.LazyKt;

public final class LoginGate implements KoinComponent {

    public static final Lazy instanceLazy;

    static {
        // One LoginGate instance is made at class load and handed to the provider. SYNCHRONIZED
        // mode lets only one thread compute the lazy value.
        LoginGate loginGate = new LoginGate();
        instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(loginGate, 25));
    }

    @Override
    public final Koin getKoin() {
        return Preconditions.koinContext();
    }

    public static void requireLogin(FragmentActivity fragmentActivity, LifecycleLaunchAction launchAction) {
        UserInfo userInfo = UserSession.userInfo;
        if (userInfo != null && userInfo.isLogin()) {
            AdManager.showAd(fragmentActivity,
                    new IndexedAction(launchAction, 8),
                    new ViewClickCallback(launchAction, 2));
        } else {
            LoginActivity.start(fragmentActivity);
        }
    }
}
