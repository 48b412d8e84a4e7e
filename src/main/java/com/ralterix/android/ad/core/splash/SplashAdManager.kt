package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import app.ad.core.AdHelper
import app.ad.core.AdManager
import app.ad.core.SimpleAdListener
import app.ad.core.SplashAdLoader
import adutil.AdLogger
import com.ralterix.android.ad.core.LocalAdSource
import kotlinx.coroutines.launch

/**
 * The splash ad at cold start (SplashAdLauncherActivity asks for it) and at hot start: watching
 * the process lifecycle once the SDK is up, it opens the launcher again in hot-start mode when the
 * app comes back from the background.
 */
class SplashAdManager(private val context: Context) : DefaultLifecycleObserver {

    companion object {
        /** The intent extra that marks a hot start. */
        const val EXTRA_HOT_START = "splash_hot_start"

        /** The app's launcher activity, known once it has run. */
        @JvmStatic
        var launcherClass: Class<out Activity>? = null
    }

    private var wentToBackground = false

    /** How many splash ads were shown. */
    var splashesShown = 0
        private set

    /** How many hot-start splashes were opened. */
    var hotStarts = 0
        private set

    override fun onStop(owner: LifecycleOwner) {
        wentToBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // The first onStart after launch has no prior stop, so a cold start never opens a
        // hot-start splash here.
        if (!wentToBackground) return
        wentToBackground = false
        // While no launcher has run, launcherClass is null and no splash opens. The background
        // flag is cleared either way.
        val launcher = launcherClass ?: return
        if (!AdManager.adsAllowed()) return
        AdLogger.log("CJAdSdk.Splash", "hot start, open splash.")
        // NEW_TASK below is needed since context need not be an Activity.
        hotStarts++
        context.startActivity(
            Intent(context, launcher).putExtra(EXTRA_HOT_START, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Loads and shows one splash ad in the activity, then runs onDone (also when no ad is shown). */
    fun showSplash(activity: FragmentActivity, onDone: () -> Unit) {
        // With ads not allowed, onDone runs synchronously before this returns.
        if (!AdManager.adsAllowed()) {
            onDone()
            return
        }
        // finish goes to both the listener and the loader's last callback. done keeps onDone to a
        // single run whichever fires, even if both do.
        var done = false
        val finish = { if (!done) { done = true; onDone() } }
        activity.lifecycleScope.launch {
            SplashAdLoader(
                activity,
                LocalAdSource { LocalSplashAd(it) },
                SimpleAdListener({ splashesShown++ }, finish),
                AdHelper(),
                { AdLogger.log("CJAdSdk.Splash", "splash loaded.") },
                finish,
            ).load()
        }
    }
}
