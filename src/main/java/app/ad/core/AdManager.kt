package app.ad.core

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.config.AdInitConfig
import adsdk.CJAdSdk
import app.trtc.ActivityTracker
import com.ralterix.android.ad.core.LocalAdSource
import com.ralterix.android.ad.core.feed.LocalFeedAd
import com.ralterix.android.ad.core.interstitial.LocalInterstitialAd
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.launch

/**
 * The screens' way to ads: insert ads, reward ads, banners and list feed ads. VIP users and
 * blacklisted devices get none.
 */
object AdManager {

    /** The ad layer's cached config. */
    @JvmField
    val settings: Lazy<AdConfigCache> = lazy { AdConfigCache.INSTANCE }

    /** Ads are shown unless the user is VIP or the device is blacklisted. */
    @JvmStatic
    fun adsAllowed(): Boolean = !ActivityTracker.isVip() && !AdConfigCache.INSTANCE.isBlack()

    /** The config that hears the ads an activity shows. */
    @JvmStatic
    fun configFor(activity: Activity): AdConfig =
        try {
            // If getAdConfig throws IllegalAccessException, a new AdInitConfig over CJAdSdk.config
            // is used. That fallback throws if CJAdSdk.config is unset.
            AdSdkInitializer.getAdConfig()
        } catch (e: IllegalAccessException) {
            AdInitConfig(CJAdSdk.config)
        }

    /** An insert ad; onClose runs once it was shown and closed (or failed to show). */
    @JvmStatic
    fun showInsertAd(scene: Int, activity: Activity, onClose: () -> Unit, onShow: (() -> Unit)?) {
        // With ads off this returns without calling onClose, unlike show.
        if (!adsAllowed()) return
        (activity as LifecycleOwner).lifecycleScope.launch {
            // activity must be a LifecycleOwner. The load is cancelled when the activity's
            // lifecycle ends.
            InterstitialAdLoader(
                activity,
                LocalAdSource { LocalInterstitialAd(it) },
                ActivityAdListener(activity, onShow ?: {}, onClose, 1),
                AdHelper(),
                {},
                {},
            ).load()
        }
    }

    /** A reward ad: onReward when watched, onFail with the code otherwise (200 = no ad needed). */
    @JvmStatic
    fun showAd(activity: Activity, onReward: () -> Unit, onFail: (Int) -> Unit) {
        // No ads-allowed check happens here; checkSwitch makes it before calling.
        AdSdkInitializer.rewardAdManager.show(activity, onReward, onFail)
    }

    /** A banner in container; onClose hides it when it closes, fails, or ads are off. */
    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup, placement: Any?, onShow: (AdProvider, Int, Int) -> Unit, onClose: () -> Unit) {
        // Banners load as feed ads through show, with a no-op for onLoaded.
        show(activity, container, {}, onShow, onClose)
    }

    /** A feed ad in container (lists and banners). */
    @JvmStatic
    fun show(activity: Activity, container: ViewGroup, onLoaded: (AdProvider) -> Unit, onShow: (AdProvider, Int, Int) -> Unit, onClose: () -> Unit) {
        // With ads off, onClose runs at once so the caller can hide the container.
        if (!adsAllowed()) {
            onClose()
            return
        }
        (activity as LifecycleOwner).lifecycleScope.launch {
            // onClose goes both to the listener and to the loader.
            FeedAdLoader(
                activity,
                LocalAdSource { LocalFeedAd(it, container) },
                AdEventListener(onShow, configFor(activity), onClose, 0),
                AdHelper(),
                onLoaded,
                onClose,
            ).load()
        }
    }

    /** Ads off: runs whenOff; ads on: a reward ad whose outcome code goes to whenOn. */
    @JvmStatic
    fun checkSwitch(owner: Any?, whenOff: () -> Any?, whenOn: (Int) -> Unit) {
        // An owner that is not an Activity is handled like ads off.
        if (!adsAllowed() || owner !is Activity) {
            whenOff()
            return
        }
        // A watched ad reports 200, the same code as no ad needed, so whenOn sees a single success
        // code.
        showAd(owner, { whenOn(200) }, whenOn)
    }
}
