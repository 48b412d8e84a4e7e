/*
 * Robolectric tests that drive the profile tab fragment and the screens reached from it against a
 * locally started BackendServer, checking bound views, started intents, toasts and dialogs. Each
 * test clears the user store, launches SessionCoroutine on the main dispatcher and waits for a
 * stored token, so every test begins as a tourist with a token. Store writes run on the IO
 * dispatcher while the test thread pumps the main looper, and await polls a condition the same way
 * for up to 10 seconds. tearDown lets pending main-thread work finish before it cancels the
 * session and stops the server and Koin.
 */
package com.jalmelin.monitor.ui.main

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountRepository
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.netcheck.PrivacyDialogs
import backend.BackendServer
import com.jalmelin.monitor.teenage.TeenageActivity
import com.jalmelin.monitor.teenage.TeenageLockScreenActivity
import com.jalmelin.monitor.teenage.TeenagePasswordActivity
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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import session.SessionCoroutine
import start.Screens
import teenagemode.TeenageModeHolder
import java.io.File
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * The profile tab, the "my" page, feedback, teenage mode, settings, about, the in-app browser,
 * help and the network check, against the backend replacement, with the session work MainActivity
 * starts (SessionCoroutine) running throughout, so a cleared user is followed by a new tourist.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    /**
     * Started in setUp on the port of the app's baseUrl; signInByPhone also reads the last SMS
     * code from it.
     */
    private lateinit var server: BackendServer
    /**
     * Main-dispatcher scope that runs SessionCoroutine for one test; its work only advances when
     * the test idles the main looper, and tearDown cancels it.
     */
    private lateinit var session: CoroutineScope

    @Before
    fun setUp() {
        // The path is relative to the test's working directory, so the backend reads the same
        // koin.properties the app is configured from.
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // Clears the store before the session starts, so no user is left over from an earlier
        // test; it goes through write because the store may need the main looper.
        write { store().clear() }
        session = CoroutineScope(Dispatchers.Main)
        session.launch { SessionCoroutine(2, null).invoke(this) }
        // Returns only after a non-blank token is stored, so every test starts with a registered
        // tourist.
        await { !token().isNullOrBlank() }
    }

    @After
    fun tearDown() {
        // The user store runs a write's block on its caller's dispatcher: let writes still under
        // way on the main thread (the new tourist's refresh) finish before the app goes.
        repeat(15) {
            // Fifteen rounds of a 100 ms sleep followed by an idle give main-thread work about 1.5
            // seconds to finish.
            Thread.sleep(100)
            idle()
        }
        // Cancelled only after the idle loop, so the session stops following the store before
        // store writes are drained and Koin goes away.
        session.cancel()
        Screens.drainStoreWrites()
        server.stop()
        // GlobalContext is process-wide; stopping it here stops this test's Koin context from
        // carrying into the next test.
        GlobalContext.stopKoin()
    }

    /**
     * Looked up from Koin on every call, so it always returns the current context's binding.
     */
    private fun store() = GlobalContext.get().get<UserDataSource>()

    /**
     * Blocks on the first DataStore emission and returns null when no token key is stored. The
     * cast throws if the bound UserDataSource is not a UserPreferences.
     */
    private fun token(): String? = runBlocking {
        (store() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    /**
     * Runs only the tasks that are already due on the paused main looper. It does not advance the
     * clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A store write off the main thread while the main looper keeps running (a write's block may need it). */
    private fun write(block: suspend () -> Unit) {
        // Runs on IO so the test thread stays free to pump the main looper. If the block ran on
        // the main thread and waited on that looper, it would never finish.
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        // Polls every 10 ms with no timeout, so a block that never completes hangs the test.
        while (!job.isCompleted) {
            idle()
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the condition holds once (a state on the way may pass again). */
    private fun await(condition: () -> Boolean) {
        // A 10-second budget, measured in wall-clock time rather than looper time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // The condition is checked before each idle, so a state that holds only briefly still
            // counts when a check happens to see it.
            if (condition()) return
            idle()
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun click(view: View) {
        // Moves the looper clock forward 500 ms first, so a click debounce from an earlier click
        // has expired. The idle afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
    }

    /** A phone login on the backend, stored as the app stores it (after the tourist's own refresh). */
    private fun signInByPhone() {
        // Calls the backend API directly instead of going through the login screen.
        val api = GlobalContext.get().get<AccountRepository>().api()
        runBlocking(Dispatchers.IO) { api.sendMobileCode(hashMapOf("mobile" to "13812345678")) }
        // The backend records the code it sent to each number; the !! fails if no code was
        // recorded for this number.
        val login = hashMapOf("mobile" to "13812345678", "code" to server.lastSmsCode("13812345678")!!)
        val user = runBlocking(Dispatchers.IO) { api.doMobileLogin(login) }.data!!
        // The session's tourist refresh can overwrite a saved user, so the login is saved again
        // until the login type stays LOGIN_MOBILE across a 500 ms wait. If a check finds another
        // type, the user is written, and after 300 ms the next round checks again. After 10 rounds
        // the function returns without failing, and later awaits then time out.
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

    /**
     * Null when no login type is stored yet, for example right after the store is cleared.
     */
    private fun loginType(): Int? = runBlocking {
        (store() as UserPreferences).dataStore.data.first()[UserPreferences.loginTypeKey]
    }

    /** The profile tab, hosted as MainActivity's third tab hosts it. */
    private fun profileTab(): Pair<AppCompatActivity, UserInfoFragment> {
        // A plain AppCompatActivity hosts the fragment, so MainActivity's own startup does not
        // run; the session from setUp stands in for it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = UserInfoFragment()
        // commitNow attaches the fragment synchronously, so its binding exists once this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return host to fragment
    }

    /**
     * Consumes the recorded intent, so each call returns the next started activity, or null when
     * none is left.
     */
    private fun started(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Looks only at the most recently shown dialog; the !! fails if that dialog lacks the view.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun profileHeaderShowsTouristThenPhoneUser() {
        val (_, tab) = profileTab()
        // Waits for the header to show the tourist label.
        await { tab.binding.mustNameTv.text.toString() == "点击登录" }
        assertEquals(View.GONE, tab.binding.llAccount.visibility)
        signInByPhone()
        // After login, the header is expected to show the phone user's name.
        await { tab.binding.mustNameTv.text.toString() == "138手机号码5678" }
        assertEquals(View.VISIBLE, tab.binding.root.findViewById<View>(R.id.must_my_user_setting_any)!!.visibility)
        assertEquals(View.GONE, tab.binding.mustVipTipAny.visibility)
    }

    @Test
    fun profileLoginEntryOpensLogin() {
        val (host, tab) = profileTab()
        click(tab.binding.mustLoginAny)
        assertEquals(LoginActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun profileVipEntryNeedsALogin() {
        val (host, tab) = profileTab()
        click(tab.binding.mustVipAny)
        assertEquals(LoginActivity::class.java.name, started(host).component!!.className)
        signInByPhone()
        // Waits until UserSession reports a login before the second click, which must now open the
        // VIP screen.
        await { app.netcheck.UserSession.userInfo?.isLogin() == true }
        click(tab.binding.mustVipAny)
        assertEquals(VipActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun profileFeedbackAndAboutEntriesOpenTheirScreens() {
        val (host, tab) = profileTab()
        click(tab.binding.mustFeedbackAny)
        assertEquals(FeedbackActivity::class.java.name, started(host).component!!.className)
        click(tab.binding.mustAboutAny)
        assertEquals(AboutActivity::class.java.name, started(host).component!!.className)
    }

    @Test
    fun profileLegalPagesOpenInTheBrowser() {
        val (host, tab) = profileTab()
        click(tab.binding.mustThirdPartyInfoAny)
        val intent = started(host)
        assertEquals(SimpleBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(PrivacyDialogs.thirdPartyInfoUrl, intent.getStringExtra("url"))
        assertEquals("第三方信息共享清单", intent.getStringExtra("title"))
    }

    @Test
    fun profileContactDialsTheServiceNumberFromTheBackend() {
        val (host, tab) = profileTab()
        click(tab.binding.root.findViewById<View>(R.id.must_contact_any)!!)
        click(dialogView(R.id.must_call_tv))
        // The number comes from the backend, so the dial intent may appear only after a request.
        // peek does not consume it, so started() still returns it.
        await { shadowOf(host).peekNextStartedActivity() != null }
        val dial = started(host)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.data.toString())
    }

    @Test
    fun profileCancelAccountSignsOutAndANewTouristIsRegistered() {
        // Signs in before the tab exists, unlike the logout test, so the tab is first built for a
        // phone user.
        signInByPhone()
        val old = token()
        val (_, tab) = profileTab()
        click(tab.binding.mustLogoffAny)
        click(dialogView(R.id.must_confirm_tv))
        // A non-blank token that differs from the old one shows that a new tourist was registered
        // after the user was cleared.
        await { !token().isNullOrBlank() && token() != old }
        await { tab.binding.mustNameTv.text.toString() == "点击登录" }
    }

    @Test
    fun profileLogOutClearsTheUserAndANewTouristIsRegistered() {
        val (_, tab) = profileTab()
        signInByPhone()
        val old = token()
        // The exit entry is clicked only after the header shows the phone user.
        await { tab.binding.mustNameTv.text.toString() == "138手机号码5678" }
        click(tab.binding.mustExitAny)
        assertEquals("退出登录后将不再享有该账户的全部权益，是否确定？", (dialogView(R.id.must_content_tv) as TextView).text.toString())
        click(dialogView(R.id.must_confirm_tv))
        await { !token().isNullOrBlank() && token() != old }
        await { tab.binding.mustNameTv.text.toString() == "点击登录" }
    }

    @Test
    fun myPageHeaderAndMenu() {
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        // The "my" page uses its own tourist label, which differs from the tab's.
        await { my.binding.mustNameTv.text.toString() == "点击登录/注册" }
        // For a tourist, the settings entry leads to login; after sign-in it leads to
        // SettingActivity.
        click(my.binding.mustSettingAny)
        assertEquals(LoginActivity::class.java.name, started(my).component!!.className)
        signInByPhone()
        await { my.binding.mustNameTv.text.toString() == "138****5678" }
        click(my.binding.mustSettingAny)
        assertEquals(SettingActivity::class.java.name, started(my).component!!.className)
        click(my.binding.mustContactAny)
        click(dialogView(R.id.must_call_any))
        // This screen's dial intent is read at once, without waiting, and carries a different
        // number from the tab's.
        assertEquals("tel:4001234567", started(my).data.toString())
    }

    @Test
    fun feedbackRefusesAnEmptyProblemThenSubmits() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        click(feedback.binding.submitButton)
        assertEquals("请描述您遇到的问题！", ShadowToast.getTextOfLatestToast())
        // An empty problem keeps the screen open.
        assertFalse(feedback.isFinishing)
        feedback.binding.contentEdit.setText("看不到画面")
        // The counter shows the entered length over the limit: 看不到画面 is 5 characters, which gives
        // 5/200.
        assertEquals("5/200", feedback.findViewById<TextView>(R.id.tv_count)!!.text.toString())
        click(feedback.binding.submitButton)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun feedbackSavesTheQrCodeToTheGalleryBelowAndroid10() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val sdk = Build.VERSION.SDK_INT
        // Forces SDK_INT to P (API 28) so the save takes the pre-Android-10 path; the finally
        // block restores it so the static value cannot leak into other tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            click(feedback.findViewById<View>(R.id.tv_save)!!)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // single fails unless exactly one media-scan broadcast was sent; its data URI gives the
        // saved file's path.
        val scan = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        val picture = File(scan.data!!.path!!)
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picture.parentFile)
        assertTrue(picture.length() > 0)
    }

    @Test
    fun teenageModeTurnsOnWithAPasswordAndLocksTheScreen() {
        val teenage = Robolectric.buildActivity(TeenageActivity::class.java).setup().get()
        assertEquals("立即开启青少年模式", teenage.binding.teenageText.text.toString())
        click(teenage.binding.teenageContainer)
        val intent = started(teenage)
        // TeenageActivity starts the password page with type 0.
        assertEquals(0, intent.getIntExtra("type", -1))
        val setPassword = Robolectric.buildActivity(TeenagePasswordActivity::class.java, intent).setup().get()
        // Entering four digits alone completes the step, with no submit click.
        setPassword.binding.mustInputEt.setText("1234")
        idle()
        assertTrue(TeenageModeHolder.manager.modeOpen)
        assertTrue(setPassword.isFinishing)
        // Both the password page and the teenage mode screen finish once the mode is on.
        assertTrue(teenage.isFinishing)

        val lock = Robolectric.buildActivity(TeenageLockScreenActivity::class.java).setup().get()
        // Back does not close the lock screen; only the correct password does.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)
        lock.binding.mustInputEt.setText("1234")
        idle()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun teenageModeRefusesAWrongPasswordWhenTurningOff() {
        // Sets the manager's state directly instead of going through the screens.
        TeenageModeHolder.manager.password = "1234"
        TeenageModeHolder.manager.modeOpen = true
        // Type 1, unlike the 0 that TeenageActivity sends, opens the page that checks an existing
        // password.
        val intent = Intent(RuntimeEnvironment.getApplication(), TeenagePasswordActivity::class.java).putExtra("type", 1)
        val page = Robolectric.buildActivity(TeenagePasswordActivity::class.java, intent).setup().get()
        assertEquals("输入密码", page.binding.mustTitleTv.text.toString())
        page.binding.mustInputEt.setText("0000")
        idle()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(TeenageModeHolder.manager.modeOpen)
        // A wrong password leaves the mode on and clears the field for another try.
        assertEquals("", page.binding.mustInputEt.text.toString())
        page.binding.mustInputEt.setText("1234")
        idle()
        assertFalse(TeenageModeHolder.manager.modeOpen)
        assertTrue(page.isFinishing)
    }

    /**
     * Asserts the latest dialog's message before confirming, so a confirm reached through a
     * different dialog fails.
     */
    private fun confirmDialog(message: String) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(message, dialog.findViewById<TextView>(R.id.must_content_tv)!!.text.toString())
        click(dialog.findViewById<View>(R.id.must_confirm_tv)!!)
    }

    @Test
    fun settingsClosesForATourist() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A tourist has no settings, so the screen closes itself; await allows for that happening
        // later.
        await { settings.isFinishing }
    }

    @Test
    fun settingsCancelsTheAccountThenANewTouristIsRegistered() {
        signInByPhone()
        val old = token()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        // With a phone user stored, the screen stays open.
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
        // Waits until four extra-info rows exist; the third one (index 2) is expected to open the
        // collected-user-info page.
        await { settings.binding.extraInfoLayout.childCount == 4 }
        click(settings.binding.extraInfoLayout.getChildAt(2))
        val intent = started(settings)
        assertEquals(SimpleBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(PrivacyDialogs.collectUserInfoUrl, intent.getStringExtra("url"))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementInTheBrowser() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("手机监控 v1.0.6 V6", about.binding.versionText.text.toString())
        click(about.findViewById<View>(R.id.must_service_any)!!)
        val intent = started(about)
        assertEquals(PrivacyDialogs.serviceUrl, intent.getStringExtra("url"))
        // The service URL is expected to point at the local backend's address.
        assertTrue(intent.getStringExtra("url")!!.startsWith("http://127.0.0.1:18087/"))
        val browser = Robolectric.buildActivity(SimpleBrowserActivity::class.java, intent).setup().get()
        assertEquals("用户协议", browser.findViewById<TextView>(R.id.must_title_tv)!!.text.toString())
    }

    @Test
    fun helpStepsForwardAndBackThenCloses() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // Three steps: next goes 1→2→3, and on step 3 the button reads 去使用. Previous returns to 2,
        // next goes back to 3, and next again finishes the screen.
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
        // The indicator's position is a private field, so it is read through reflection.
        val current = ViewPagerIndicator::class.java.getDeclaredField("current").apply { isAccessible = true }
        assertEquals(2, current.getInt(binding.pagerIndicator))
        val page = (binding.helpPager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(2) as HelpFragment
        assertEquals("步骤三", page.binding.titleText.text.toString())
    }

    @Test
    fun pingReportsTheConfiguredHostAsReachable() {
        val screen = Robolectric.buildActivity(PingActivity::class.java).setup()
        val ping = screen.get()
        // The host being pinged is 127.0.0.1.
        assertEquals("127.0.0.1", ping.host)
        val end = System.currentTimeMillis() + 10_000
        // Advances the looper clock 200 ms per round, up to 10 seconds, because the ping result is
        // posted over time and not at once.
        while (ping.binding.tvPutPing.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // The two result fields are expected to show the same value.
        assertEquals(ping.binding.tvPutPing.text.toString(), ping.binding.tvRedPing.text.toString())
        assertEquals("网络良好", ping.binding.tvPingState.text.toString())
        assertTrue(ping.binding.tvPing.text.endsWith("ms"))
        // Destroying the screen is expected to cancel its ping job.
        screen.pause().stop().destroy()
        assertTrue(ping.pingJob!!.isCancelled)
    }
}
