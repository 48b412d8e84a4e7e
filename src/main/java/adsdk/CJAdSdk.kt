package adsdk

import adconfig.AdSdkConfig
import adutil.AdLogger
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.ad.api.AdApiProvider
import app.ad.config.AdInitConfig
import app.ad.core.AdActivityLifecycleCallbacks
import app.ad.core.AdConfigLoadLambda
import app.ad.core.AdSdkInitializer
import app.ad.core.ConfigPairLambda
import app.ad.core.InitResultHandler
import app.ad.repository.AdRepository
import app.ad.result.ConfigResult
import com.ralterix.android.ad.core.splash.SplashAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's ad layer: holds its context and config, starts mediation when the policy and the
 * user's consent allow it, and watches the activities for hot starts. The ad networks in this
 * build are stand-ins that fill with blank ads.
 */
object CJAdSdk {

    /** The application context, shared with AdSdkInitializer. */
    var context: Context
        get() = AdSdkInitializer.appContext
        set(value) { AdSdkInitializer.appContext = value }

    /**
     * Must be set before loadRemoteConfig or onPrivacyAgreed runs; both read it and throw while it
     * is unset.
     */
    lateinit var config: AdSdkConfig

    /**
     * With a SupervisorJob, one failed launch does not cancel the scope's other coroutines.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Becomes true only once both checks in initMediation pass, and nothing here resets it.
     */
    @Volatile
    var mediationReady: Boolean = false
        private set

    @Volatile
    private var remoteConfig: ConfigResult? = null

    /** Loads the ad config (ad switch, blacklist, loop play, report behaviour) into the caches. */
    suspend fun loadRemoteConfig() {
        // Kept so startAdSdk can reuse this result instead of loading the config a second time.
        remoteConfig = (AdApiProvider.repository() as AdRepository).loadConfig()
        AdLogger.log(
            "CJAdSdk.Init",
            "remote config: business id '${config.adPolicy.getBusinessId()}', black ${config.adPolicy.isBlack()}."
        )
    }

    suspend fun initMediation(app: Application, config: AdSdkConfig) {
        // The blacklist is checked before consent. Either early return leaves mediationReady
        // false, so a later call can still start the mediation.
        if (config.adPolicy.isBlack()) {
            AdLogger.log("CJAdSdk.Init", "black list hit, mediation not started.")
            return
        }
        if (!config.adDataSource.isPrivacyAgree) {
            AdLogger.log("CJAdSdk.Init", "privacy not agreed, mediation not started.")
            return
        }
        // Set before startAdSdk runs, so it stays true even if that start later fails.
        mediationReady = true
        AdLogger.log("CJAdSdk.Init", "mediation started, channel ${config.channelProvider.getChannel()}.")
        startAdSdk(app, config)
    }

    /**
     * Read and written only on the main thread inside startAdSdk, with no suspension between the
     * check and the set, so two calls cannot both pass.
     */
    private var startedFor: Application? = null

    /**
     * Once per process: hands the config result and the consent to AdConfigLoadLambda, which
     * pre-initialises GroMore; InitResultHandler hears the init results on the main thread.
     */
    private suspend fun startAdSdk(app: Application, config: AdSdkConfig) {
        // Loads afresh when loadRemoteConfig has not stored a result yet.
        val configResult = remoteConfig ?: (AdApiProvider.repository() as AdRepository).loadConfig()
        withContext(Dispatchers.Main) {
            // A second call for the same Application returns here, so the init-state collector is
            // launched only once.
            if (startedFor === app) return@withContext
            startedFor = app
            val initConfig = AdInitConfig(config)
            AdSdkInitializer._adConfig = initConfig
            AdSdkInitializer.scope.launch {
                AdSdkInitializer.initState.collect { InitResultHandler(2, null).invoke(it, null) }
            }
            @Suppress("UNCHECKED_CAST")
            val pair = ConfigPairLambda(3, null) as suspend (ConfigResult, Boolean) -> Pair<Boolean, ConfigResult>
            // Each flowOf emits a single value, so combine calls the pair once and the collect
            // body runs once. startAdSdk waits on the main thread until that body finishes.
            combine(flowOf(configResult), flowOf(config.adDataSource.isPrivacyAgree), pair)
                .collect { AdConfigLoadLambda(app, initConfig, null).invoke(it, null) }
        }
    }

    /** Consent given in the launcher: the mediation may start now. */
    fun onPrivacyAgreed() {
        // context must be the Application; any other context makes this launch fail with a
        // ClassCastException.
        scope.launch { initMediation(context as Application, config) }
    }

    /** The splash ads at cold and hot start. */
    fun splashAds(): SplashAdManager = AdSdkInitializer.splashAdManager

    suspend fun preloadAds() {
        // Loads no ads; it only logs whether mediation is ready.
        AdLogger.log("CJAdSdk.Init", "preload ads, mediation ready $mediationReady.")
    }

    /** Counts the started activities; coming back from the background is a hot start. */
    val hotStartCallbacks: Application.ActivityLifecycleCallbacks = object : ActivityCallbacks() {
        // Started minus stopped activities across the app. The callbacks must be registered before
        // the first activity starts, or the count drifts below zero.
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            // The post-increment is true only for the first start after all were stopped. Example:
            // start (0→1, no log), stop (1→0, pending set), start (0→1, logged).
            if (started++ == 0 && hotStartPending) {
                AdLogger.log("CJAdSdk.Splash", "hot start in ${activity.javaClass.simpleName}.")
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0) {
                // Nothing here clears the flag, so every later return from the background logs a
                // hot start.
                hotStartPending = true
            }
        }
    }

    private var hotStartPending = false

    private val businessIdCallbacks = AdActivityLifecycleCallbacks()

    /** Knows the activity in front, and shows the business id on each screen. */
    val lifecycleMonitor: Application.ActivityLifecycleCallbacks = object : ActivityCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            businessIdCallbacks.onActivityCreated(activity, savedInstanceState)
        }

        override fun onActivityResumed(activity: Activity) {
            // Cleared only when this activity is destroyed, not when it is paused, so it can name
            // an activity in the background.
            currentActivity = activity
            businessIdCallbacks.onActivityResumed(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            businessIdCallbacks.onActivityDestroyed(activity)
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
