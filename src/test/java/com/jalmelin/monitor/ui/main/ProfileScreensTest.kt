package com.jalmelin.monitor.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.account.AccountRepository
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.netcheck.PrivacyDialogs
import backend.BackendServer
import com.jalmelin.monitor.ui.SimpleBrowserActivity
import com.jalmelin.monitor.views.ViewPagerIndicator
import com.ralterix.android.repository.network.api.model.UserInfo
import com.whzm.monitor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionCoroutine
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * Issue 10 from the running app: settings (L1–L4), about (M1), the in-app browser (M7), help
 * (M3, M4) and the network check (M5), against the backend replacement. The session work
 * MainActivity starts (SessionCoroutine) runs throughout, so a cleared user is followed by a new
 * tourist as in the app.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    private lateinit var server: BackendServer
    private lateinit var session: CoroutineScope

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        write { store().clear() }
        session = CoroutineScope(Dispatchers.Main)
        session.launch { SessionCoroutine(2, null).invoke(this) }
        await { !token().isNullOrBlank() }
    }

    @After
    fun tearDown() {
        // The user store runs a write's block on its caller's dispatcher: let writes still under
        // way on the main thread (the new tourist's refresh) finish before the app goes.
        repeat(15) {
            Thread.sleep(100)
            idle()
        }
        session.cancel()
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun store() = GlobalContext.get().get<UserDataSource>()

    private fun token(): String? = runBlocking {
        (store() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A store write off the main thread while the main looper keeps running (a write's block may need it). */
    private fun write(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        while (!job.isCompleted) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** A click as a user makes it: after the click debounce. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
    }

    /** The signed-in phone user a login stores (on the session's own token). */
    /** A phone login on the backend, stored as the app stores it (after the tourist's own refresh). */
    private fun signInByPhone() {
        val api = GlobalContext.get().get<AccountRepository>().api()
        runBlocking(Dispatchers.IO) { api.sendMobileCode(hashMapOf("mobile" to "13812345678")) }
        val login = hashMapOf("mobile" to "13812345678", "code" to server.lastSmsCode("13812345678")!!)
        val user = runBlocking(Dispatchers.IO) { api.doMobileLogin(login) }.data!!
        repeat(10) {
            if (loginType() == UserInfo.LOGIN_MOBILE) {
                Thread.sleep(500)
                idle()
                if (loginType() == UserInfo.LOGIN_MOBILE) return
            }
            write { store().saveUserInfo(user) }
            Thread.sleep(300)
            idle()
        }
    }

    private fun loginType(): Int? = runBlocking {
        (store() as UserPreferences).dataStore.data.first()[UserPreferences.loginTypeKey]
    }

    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    private fun confirmDialog(message: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(message, dialog.findViewById<TextView>(R.id.must_content_tv)!!.text.toString())
        click(dialog.findViewById<View>(R.id.must_confirm_tv)!!)
    }

    @Test
    fun settingsClosesForATourist() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        await { settings.isFinishing }
    }

    @Test
    fun settingsCancelsTheAccountThenANewTouristIsRegistered() {
        signInByPhone()
        val old = token()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        assertFalse(settings.isFinishing)
        click(settings.binding.logoutButton)
        confirmDialog("注销账号同时删除所有数据，以及账号下的全部权益，是否确定？")
        await { !token().isNullOrBlank() && token() != old }
        await { settings.isFinishing }
    }

    @Test
    fun settingsLogsOutThenANewTouristIsRegistered() {
        signInByPhone()
        val old = token()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        click(settings.binding.exitButton)
        confirmDialog("退出登录后将不再享有该账户的全部权益，是否确定？")
        await { !token().isNullOrBlank() && token() != old }
        await { settings.isFinishing }
    }

    @Test
    fun settingsExtraInfoLinkOpensTheBrowser() {
        signInByPhone()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        await { settings.binding.extraInfoLayout.childCount == 4 }
        click(settings.binding.extraInfoLayout.getChildAt(2))
        val intent = nextStarted(settings)
        assertEquals(SimpleBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(PrivacyDialogs.collectUserInfoUrl, intent.getStringExtra("url"))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementInTheBrowser() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("手机监控 v1.0.6 V6", about.binding.versionText.text.toString())
        click(about.findViewById<View>(R.id.must_service_any)!!)
        val intent = nextStarted(about)
        assertEquals(PrivacyDialogs.serviceUrl, intent.getStringExtra("url"))
        assertTrue(intent.getStringExtra("url")!!.startsWith("http://127.0.0.1:18087/"))
        val browser = Robolectric.buildActivity(SimpleBrowserActivity::class.java, intent).setup().get()
        assertEquals("用户协议", browser.findViewById<TextView>(R.id.must_title_tv)!!.text.toString())
    }

    @Test
    fun helpStepsForwardAndBackThenCloses() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        click(help.binding.mustNextTv)
        assertEquals("步骤 2", help.binding.mustTitleTv.text.toString())
        click(help.binding.mustNextTv)
        assertEquals("步骤 3", help.binding.mustTitleTv.text.toString())
        assertEquals("去使用", help.binding.mustNextTv.text.toString())
        click(help.findViewById<View>(R.id.must_previous_any)!!)
        assertEquals("步骤 2", help.binding.mustTitleTv.text.toString())
        click(help.binding.mustNextTv)
        click(help.binding.mustNextTv)
        assertTrue(help.isFinishing)
    }

    @Test
    fun helpPagerSwipesAndMovesTheIndicator() {
        val pager = Robolectric.buildActivity(HelpPagerActivity::class.java).setup().get()
        val binding = pager.binding
        assertEquals(3, binding.pagerIndicator.pageCount)
        binding.helpPager.currentItem = 2
        idle()
        val current = ViewPagerIndicator::class.java.getDeclaredField("current").apply { isAccessible = true }
        assertEquals(2, current.getInt(binding.pagerIndicator))
        val page = (binding.helpPager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(2) as HelpFragment
        assertEquals("步骤三", page.binding.titleText.text.toString())
    }

    @Test
    fun pingReportsTheConfiguredHostAsReachable() {
        val screen = Robolectric.buildActivity(PingActivity::class.java).setup()
        val ping = screen.get()
        assertEquals("127.0.0.1", ping.host)
        val end = System.currentTimeMillis() + 10_000
        while (ping.binding.tvPutPing.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        assertEquals(ping.binding.tvPutPing.text.toString(), ping.binding.tvRedPing.text.toString())
        assertEquals("网络良好", ping.binding.tvPingState.text.toString())
        assertTrue(ping.binding.tvPing.text.endsWith("ms"))
        screen.pause().stop().destroy()
        assertTrue(ping.pingJob!!.isCancelled)
    }
}
