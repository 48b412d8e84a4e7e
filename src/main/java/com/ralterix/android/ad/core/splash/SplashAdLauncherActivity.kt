package com.ralterix.android.ad.core.splash

import ad.AdResult
import adsdk.CJAdSdk
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * The launcher's base: asks for privacy consent first, then shows the splash ad, then opens
 * the app's first page at a cold start, or just goes back at a hot start. Declining closes it.
 */
abstract class SplashAdLauncherActivity : AppCompatActivity() {

    /** The page to open after the splash. */
    abstract fun nextPageIntent(): Intent

    /** Runs before the consent check. */
    abstract fun beforePrivacyCheck()

    /** Shows the privacy dialog; the result hears agree or decline. */
    abstract fun showPrivacyDialog(result: AdResult, isColdStart: Boolean)

    private var goneOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        // Set on every launch so SplashAdManager can reopen this same class at a hot start.
        SplashAdManager.launcherClass = javaClass
        // A missing extra counts as a cold start, so a plain launch opens the next page.
        val isColdStart = !intent.getBooleanExtra(SplashAdManager.EXTRA_HOT_START, false)
        beforePrivacyCheck()
        if (AdLocalCache.INSTANCE.isPrivacyAgree) {
            showSplash(isColdStart)
            return
        }
        // Consent is saved before the SDK hears of it, so later starts skip the dialog.
        showPrivacyDialog(object : AdResult {
            override fun onGranted(result: Any?) {
                AdLocalCache.INSTANCE.isPrivacyAgree = true
                CJAdSdk.onPrivacyAgreed()
                showSplash(isColdStart)
            }

            override fun onDenied() {
                finish()
            }
        }, isColdStart)
    }

    private fun showSplash(isColdStart: Boolean) {
        CJAdSdk.splashAds().showSplash(this) { goOn(isColdStart) }
    }

    private fun goOn(isColdStart: Boolean) {
        // Keeps a second call, or a call after finishing began, from starting the next page again.
        if (goneOn || isFinishing) return
        goneOn = true
        if (isColdStart) startActivity(nextPageIntent())
        finish()
    }
}
