/*
 * Exercises the ad layer under Robolectric. The launcher's privacy dialog only keeps its AdResult,
 * so tests grant or decline consent directly. The tests cover SDK start after consent, cold and
 * hot splash starts, insert, reward, banner and feed ads, suppression for VIP users and on the
 * blacklist, the config and report jobs, and the business-id label. TTAdSdk, ActivityTracker,
 * AdConfigCache and the splash manager live for the whole JVM, so reset and stop restore the SDK,
 * the counts and the blacklist and stop Koin; await drives the main looper while background work
 * finishes.
 */
package app.ad

import ad.AdResult
import adsdk.CJAdSdk
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ad.api.AdApiProvider
import app.ad.core.AdManager
import app.ad.core.AdProvider
import app.ad.core.AdSdkInitializer
import app.ad.core.PrivacyTtController
import app.ad.repository.AdRepository
import app.ad.result.ConfigSuccess
import app.ads.SetBlackConfigJob
import app.business.BusinessIdHelper
import app.request.LifecycleStateCollector
import app.trtc.ActivityTracker
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.model.BlackBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A launcher like the app's: its privacy dialog is replaced by keeping the result. */
class TestLauncher : SplashAdLauncherActivity() {
    /**
     * Set by showPrivacyDialog; tests answer it with onGranted or onDenied, and null means consent
     * was never asked for.
     */
    var consent: AdResult? = null
    override fun nextPageIntent(): Intent = Intent(this, FragmentActivity::class.java)
    override fun beforePrivacyCheck() {}
    override fun showPrivacyDialog(result: AdResult, isColdStart: Boolean) {
        consent = result
    }
}

/** The ad layer with stand-in networks: consent, init, splash, insert, reward, banner, feed, config. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Clears the SDK's config; tests read a null getConfig() as never initialised.
        TTAdSdk.reset()
        // Counts 0, 0 undo the VIP state that noAdsForVip sets with 5, 5.
        ActivityTracker.updateCounts(0, 0)
        AdConfigCache.INSTANCE.setBlack(false)
    }

    @After
    fun stop() {
        ActivityTracker.updateCounts(0, 0)
        AdConfigCache.INSTANCE.setBlack(false)
        GlobalContext.stopKoin()
    }

    private fun await(condition: () -> Boolean) {
        // Unlike the account test's await, this one does not fail on timeout; the last idle
        // flushes work posted as the condition turned true, and callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startAds() {
        AdLocalCache.INSTANCE.isPrivacyAgree = true
        CJAdSdk.onPrivacyAgreed()
        await { TTAdSdk.isSdkReady() }
        assertTrue(TTAdSdk.isSdkReady())
    }

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun noMediationInitBeforeConsent() {
        // Gives start-up work time to run, so the assertions below show that it did not initialise
        // the SDK before consent.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AdLocalCache.INSTANCE.isPrivacyAgree)
        assertNull(TTAdSdk.getConfig())

        val launcher = Robolectric.buildActivity(TestLauncher::class.java).setup().get()
        assertNotNull(launcher.consent)
        assertNull(TTAdSdk.getConfig())

        // Granting consent must both start the SDK and let the launcher finish into its next page.
        launcher.consent!!.onGranted(null)
        await { TTAdSdk.isSdkReady() && launcher.isFinishing }
        assertTrue(AdLocalCache.INSTANCE.isPrivacyAgree)
        assertTrue(TTAdSdk.getConfig().customController is PrivacyTtController)
        assertTrue(launcher.isFinishing)
        // The next page is the FragmentActivity that nextPageIntent names.
        assertEquals(FragmentActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun declinedConsentClosesLauncherWithoutInit() {
        val launcher = Robolectric.buildActivity(TestLauncher::class.java).setup().get()
        launcher.consent!!.onDenied()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launcher.isFinishing)
        // No next activity: declining ends the start instead of moving on.
        assertNull(shadowOf(launcher).nextStartedActivity)
        assertNull(TTAdSdk.getConfig())
    }

    @Test
    fun coldStartShowsSplashThenMain() {
        startAds()
        // Counts are read relative to before, because the splash manager keeps them across tests.
        val before = CJAdSdk.splashAds().splashesShown
        val launcher = Robolectric.buildActivity(TestLauncher::class.java).setup().get()
        await { launcher.isFinishing }
        // Consent is already stored, so the launcher shows the splash without asking again.
        assertNull(launcher.consent)
        assertEquals(before + 1, CJAdSdk.splashAds().splashesShown)
        assertEquals(FragmentActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun hotStartOpensSplashAgain() {
        startAds()
        Robolectric.buildActivity(TestLauncher::class.java).setup()
        assertEquals(TestLauncher::class.java, SplashAdManager.launcherClass)
        // The manager lives as long as the process (here: the test JVM), so it opens the launcher
        // from the first test's context; the count shows it did.
        val manager = CJAdSdk.splashAds()
        val before = manager.hotStarts
        val owner = ProcessLifecycleOwner.get()
        // A first onStart with no onStop before it is not a hot start; only a stop followed by a
        // start raises hotStarts by one.
        manager.onStart(owner)
        assertEquals(before, manager.hotStarts)
        manager.onStop(owner)
        manager.onStart(owner)
        assertEquals(before + 1, manager.hotStarts)
        // EXTRA_HOT_START marks the launcher as opened for a hot start; it shows one splash and,
        // unlike a cold start, opens no next page.
        val intent = Intent(app, TestLauncher::class.java).putExtra(SplashAdManager.EXTRA_HOT_START, true)
        val shown = manager.splashesShown
        // Clears activities already queued, so the hot launcher's own starts can be checked.
        shadowOf(app).clearNextStartedActivities()
        val hot = Robolectric.buildActivity(TestLauncher::class.java, intent).setup().get()
        await { hot.isFinishing }
        assertEquals(shown + 1, manager.splashesShown)
        assertNull(shadowOf(hot).nextStartedActivity)
    }

    @Test
    fun insertAdShowsOnceAndClosesForTabSwitch() {
        startAds()
        var closed = 0
        // The close callback must fire exactly once.
        AdManager.showInsertAd(10, activity(), { closed++ }, null)
        await { closed > 0 }
        assertEquals(1, closed)
    }

    @Test
    fun insertAdOncePerTabUntilForeground() {
        startAds()
        val activity = activity()
        val tabs = TabSwitchInsertAdViewModel()
        tabs.insertedPositions.put(0, false)
        var shows = 0
        // As MainActivity.selectTab and TabSwitchAction do it.
        val selectTab = { i: Int ->
            if (tabs.insertedPositions.get(i, true)) {
                AdManager.showInsertAd(10, activity, { tabs.insertedPositions.put(i, false) }, { shows++ })
            }
        }
        // Tab 0 is already marked false; tabs 1 and 2 show, then the repeated 1 is skipped once
        // its close has marked it false, so shows is 2.
        selectTab(1)
        selectTab(2)
        selectTab(1)
        selectTab(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, shows)
        // Going to CREATED and back to RESUMED, as on a return from the background, is expected to
        // reset the flags, so tab 1 shows again and shows reaches 3.
        val process = LifecycleStateCollector(tabs)
        runBlocking {
            process.emit(Lifecycle.State.CREATED)
            process.emit(Lifecycle.State.RESUMED)
        }
        selectTab(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, shows)
    }

    @Test
    fun rewardAdRewardsWhenWatched() {
        startAds()
        var rewarded = false
        var failCode = 0
        AdManager.showAd(activity(), { rewarded = true }, { failCode = it })
        await { rewarded }
        assertTrue(rewarded)
        // A failCode of 0 means the failure callback never ran.
        assertEquals(0, failCode)
    }

    @Test
    fun bannerShowsAndCloses() {
        startAds()
        val container = FrameLayout(app)
        var shown = 0
        var closed = 0
        ads.AdHelper.show(activity(), container, ads.AdSlot.BANNER, { _: AdProvider, _: Int, _: Int -> shown++ }, { closed++ })
        await { closed > 0 }
        assertEquals(1, shown)
        assertEquals(1, closed)
        // Closing the banner leaves the container empty.
        assertEquals(0, container.childCount)
    }

    @Test
    fun feedAdInListLoadsShowsAndDismisses() {
        startAds()
        var loaded = 0
        var shown = 0
        var dismissed = 0
        AdManager.show(activity(), FrameLayout(app), { loaded++ }, { _, _, _ -> shown++ }, { dismissed++ })
        await { dismissed > 0 }
        // For one feed ad, each callback runs exactly once.
        assertEquals(listOf(1, 1, 1), listOf(loaded, shown, dismissed))
    }

    @Test
    fun noAdsForVip() {
        startAds()
        // Counts 5, 5 make ActivityTracker report a VIP.
        ActivityTracker.updateCounts(5, 5)
        assertTrue(ActivityTracker.isVip())
        var insertClosed = false
        AdManager.showInsertAd(10, activity(), { insertClosed = true }, null)
        var rewardCode = 0
        var rewarded = false
        AdManager.showAd(activity(), { rewarded = true }, { rewardCode = it })
        var bannerShown = false
        var bannerHidden = false
        AdManager.loadBanner(activity(), FrameLayout(app), ads.AdPlacement.BANNER, { _, _, _ -> bannerShown = true }, { bannerHidden = true })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(insertClosed)
        assertFalse(rewarded)
        // For a VIP, the reward call answers through the code callback with 200 instead of
        // rewarding, and the banner reports itself hidden.
        assertEquals(200, rewardCode)
        assertFalse(bannerShown)
        assertTrue(bannerHidden)
        val before = CJAdSdk.splashAds().splashesShown
        val launcher = Robolectric.buildActivity(TestLauncher::class.java).setup().get()
        await { launcher.isFinishing }
        // The splash count is unchanged: a VIP's launcher skips the splash.
        assertEquals(before, CJAdSdk.splashAds().splashesShown)
    }

    @Test
    fun blacklistStopsMediationAndAds() {
        Thread.sleep(500) // lets App's own config load (no blacklist) finish first
        // Feeds the job a response whose BlackBean carries "1", which the next line shows turns
        // the blacklist on.
        runBlocking { SetBlackConfigJob(2, null).invoke(ApiResponse(data = BlackBean("1")), null) }
        assertTrue(AdConfigCache.INSTANCE.isBlack())
        assertFalse(AdManager.adsAllowed())
        AdLocalCache.INSTANCE.isPrivacyAgree = true
        CJAdSdk.onPrivacyAgreed()
        // With the blacklist on, consent alone must not initialise the SDK, even after the wait.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(TTAdSdk.getConfig())
    }

    @Test
    fun configAndReportJobsStoreTheirResults() {
        val repository = AdApiProvider.repository() as AdRepository
        assertTrue(runBlocking { repository.loadConfig() } is ConfigSuccess)
        assertFalse(AdConfigCache.INSTANCE.isBlack())
        runBlocking { repository.reportDevice("oaid-1") }
        val cache = AdLocalCache.INSTANCE
        assertTrue(cache.activeReported)
        assertTrue(cache.sysInfoReported)
        // After the report, reActiveReportTime lies more than 23 hours ahead of now.
        assertTrue(cache.reActiveReportTime > System.currentTimeMillis() + 23 * 3600_000L)
    }

    @Test
    fun businessIdShownOnEachScreen() {
        AdConfigCache.INSTANCE.setBusinessId("B-2024")
        val activity = activity()
        // The label is found by BusinessIdHelper.TAG on the activity's decor view.
        val label = activity.window.decorView.findViewWithTag<TextView>(BusinessIdHelper.TAG)
        assertNotNull(label)
        assertEquals("B-2024", label.text.toString())
        // Clears the id so the second part starts with no label value.
        AdConfigCache.INSTANCE.setBusinessId("")
        // screens opened before the id is known get it when it arrives, whichever of them has closed
        val closed = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val open = activity()
        // The destroyed screen must not stop the update from reaching the open one.
        closed.pause().stop().destroy()
        AdConfigCache.INSTANCE.setBusinessId("B-2025")
        // The label arrives asynchronously, so the test waits for it before reading its text.
        await { open.window.decorView.findViewWithTag<TextView>(BusinessIdHelper.TAG) != null }
        assertEquals("B-2025", open.window.decorView.findViewWithTag<TextView>(BusinessIdHelper.TAG)?.text.toString())
        AdConfigCache.INSTANCE.setBusinessId("")
    }
}
