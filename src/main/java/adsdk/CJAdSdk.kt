package adsdk

import adconfig.AdSdkConfig
import adutil.AdLogger
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's ad layer: holds its context and config, starts mediation when the policy and the
 * user's consent allow it, and watches the activities for hot starts. No ad network is in this
 * build, so no ad is loaded or shown.
 */
object CJAdSdk {

    lateinit var context: Context

    lateinit var config: AdSdkConfig

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var mediationReady: Boolean = false
        private set

    /** The ad-config backend is not rebuilt here, so the cached config stays in force. */
    suspend fun loadRemoteConfig() {
        AdLogger.log(
            "CJAdSdk.Init",
            "remote config: business id '${config.adPolicy.getBusinessId()}', black ${config.adPolicy.isBlack()}."
        )
    }

    suspend fun initMediation(app: Application, config: AdSdkConfig) {
        if (config.adPolicy.isBlack()) {
            AdLogger.log("CJAdSdk.Init", "black list hit, mediation not started.")
            return
        }
        if (!config.adDataSource.isPrivacyAgree) {
            AdLogger.log("CJAdSdk.Init", "privacy not agreed, mediation not started.")
            return
        }
        mediationReady = true
        AdLogger.log("CJAdSdk.Init", "mediation started, channel ${config.channelProvider.getChannel()}.")
    }

    suspend fun preloadAds() {
        AdLogger.log("CJAdSdk.Init", "preload ads, mediation ready $mediationReady.")
    }

    /** Counts the started activities; coming back from the background is a hot start. */
    val splashAdManager: Application.ActivityLifecycleCallbacks = object : ActivityCallbacks() {
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && hotStartPending) {
                AdLogger.log("CJAdSdk.Splash", "hot start in ${activity.javaClass.simpleName}.")
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) {
                hotStartPending = true
            }
        }
    }

    private var hotStartPending = false

    /** Knows the activity in front. */
    val lifecycleMonitor: Application.ActivityLifecycleCallbacks = object : ActivityCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) {
                currentActivity = null
            }
        }
    }

    var currentActivity: Activity? = null
        private set

    private open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
