/*
 * Exercises LoginActivity (SMS code, phone login, WeChat) and LoginWxActivity under Robolectric,
 * against a BackendServer started per test and seeded with a registered tourist. installWeChat
 * registers a package with the signature the SDK checks. weChatAnswers hands an OK SendAuth
 * response straight to WXEntryActivity. Every screen opened through open is recorded, so tearDown
 * can take it through pause, stop and destroy before draining store writes and stopping the server
 * and Koin. Results are read back from toasts, the codes server.lastSmsCode records, and the login
 * type in the user DataStore.
 */
package com.jalmelin.monitor.ui.main

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.account.AccountRepository
import app.account.handleRegisterUserInfo
import app.account.registerTourist
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.login.LoginRequired
import backend.BackendServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.whzm.monitor.R
import com.whzm.monitor.wxapi.WXEntryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Screens
import wechat.WeChatHelper
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * The login screen (SMS code, phone login, WeChat) and the one-tap WeChat screen, against the backend replacement. WeChat itself is played by the test:
 * it is "installed" as a package and its auth answer is handed to WXEntryActivity.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {

    private lateinit var server: BackendServer
    /**
     * An accepted eleven-digit number, reused by the tests that reach the server.
     */
    private val phone = "13800138000"
    /**
     * Filled by open; tearDown shuts every recorded screen down.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // A tourist is registered and its reply is handled before any screen opens, so the login
        // screens start from that stored tourist.
        runBlocking {
            val repository = GlobalContext.get().get<AccountRepository>()
            repository.handleRegisterUserInfo(repository.registerTourist())
        }
    }

    @After
    fun tearDown() {
        // runCatching keeps a screen that is already finishing or fails to shut down from stopping
        // the rest and from skipping the server and Koin shutdown.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        Screens.drainStoreWrites()
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 seconds of real time, idling the main looper every 20 ms, then asserts
     * the condition one last time.
     */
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
        // Moves the looper clock 500 ms, past any earlier click's debounce window, before
        // clicking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
    }

    /**
     * Null until some toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Login type stored by the app, compared against the BackendServer LOGIN_* constants.
     */
    private fun loginType(): Int? = runBlocking {
        (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.data.first()[UserPreferences.loginTypeKey]
    }

    /** WeChat on the phone, as the Open SDK recognises it (package and WeChat's signing certificate). */
    private fun installWeChat() {
        // The package name and signing certificate are what the SDK checks before it treats WeChat
        // as installed.
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_CERTIFICATE))
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    /** WeChat answers the sign-in: it opens WXEntryActivity with the auth code. */
    private fun weChatAnswers(code: String) {
        // A fresh WXEntryActivity for each answer, as WeChat would start it.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code })
        // Runs the work onResp posts to the main looper.
        idle()
    }

    /**
     * setup takes the activity through create, start and resume.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { screens.add(it) }.get()

    private fun login(): LoginActivity = open(LoginActivity::class.java)

    /**
     * Throws if the id is missing from the layout.
     */
    private fun LoginActivity.view(id: Int): View = findViewById<View>(id)!!

    @Test
    fun sendsAnSmsCodeAndCountsDown() {
        val activity = login()
        (activity.view(R.id.must_phone_et) as EditText).setText(phone)
        click(activity.view(R.id.must_send_code_tv))
        await { toast() == "验证码发送成功" }
        // The backend records the code it sent; it must be six digits.
        assertTrue(server.lastSmsCode(phone)!!.length == 6)
        val sendCode = activity.view(R.id.must_send_code_tv) as TextView
        // The countdown starts at 60s, shows 59s one second later, and after 60 more seconds (61
        // in all) the label and canSendCode are restored.
        assertEquals("60s", sendCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59s", sendCode.text.toString())
        assertFalse(activity.canSendCode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", sendCode.text.toString())
        assertTrue(activity.canSendCode)
    }

    @Test
    fun logsInWithPhoneAndCode() {
        val activity = login()
        (activity.view(R.id.must_phone_et) as EditText).setText(phone)
        click(activity.view(R.id.must_send_code_tv))
        // The code is read only after the server has recorded it.
        await { server.lastSmsCode(phone) != null }
        (activity.view(R.id.must_code_et) as EditText).setText(server.lastSmsCode(phone))
        (activity.view(R.id.must_check_box) as CheckBox).isChecked = true
        click(activity.view(R.id.must_login_any))
        await { activity.isFinishing }
        assertEquals("登录成功", toast())
        // The stored login type may be written after the screen finishes, so it is polled.
        await { loginType() == BackendServer.LOGIN_MOBILE }
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val activity = login()
        (activity.view(R.id.must_phone_et) as EditText).setText(phone)
        (activity.view(R.id.must_code_et) as EditText).setText("000000")
        (activity.view(R.id.must_check_box) as CheckBox).isChecked = true
        click(activity.view(R.id.must_login_any))
        await { toast() == "验证码错误" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun logsInWithWeChatFromTheLoginScreen() {
        installWeChat()
        val activity = login()
        (activity.view(R.id.must_check_box) as CheckBox).isChecked = true
        click(activity.view(R.id.must_login_wx_any))
        // The helper reports loading as soon as the button is tapped, before any answer arrives.
        assertEquals(wechat.WeChatLoading, GlobalContext.get().get<WeChatHelper>().stateFlow.value)
        weChatAnswers("wx-code-1")
        await { activity.isFinishing }
        assertEquals("登录成功", toast())
        await { loginType() == BackendServer.LOGIN_WECHAT }
    }

    @Test
    fun oneTapWeChatScreenLogsIn() {
        installWeChat()
        val activity = open(LoginWxActivity::class.java)
        (activity.findViewById<View>(R.id.must_check_box) as CheckBox).isChecked = true
        // LoginWxActivity uses its own checkbox and login button ids.
        click(activity.findViewById<View>(R.id.must_login_any)!!)
        weChatAnswers("wx-code-2")
        await { activity.isFinishing }
        assertEquals("登录成功", toast())
    }

    @Test
    fun badPhoneIsRefusedAndLoginWaitsForBothLengths() {
        val activity = login()
        val phoneEt = activity.view(R.id.must_phone_et) as EditText
        val codeEt = activity.view(R.id.must_code_et) as EditText
        val loginButton = activity.view(R.id.must_login_any)
        // Eleven digits, yet refused: length alone does not pass the phone check.
        phoneEt.setText("12345678901")
        click(activity.view(R.id.must_send_code_tv))
        assertEquals("请输入正确的手机号", toast())
        // No SMS request reached the server.
        assertNull(server.lastSmsCode("12345678901"))

        // The button tracks only lengths: disabled with a five-digit code, enabled at six, and
        // disabled again when the phone number drops to ten digits, even for a number the send
        // check refuses.
        assertFalse(loginButton.isEnabled)
        codeEt.setText("12345")
        assertFalse(loginButton.isEnabled)
        codeEt.setText("123456")
        assertTrue(loginButton.isEnabled)
        phoneEt.setText("1380013800")
        assertFalse(loginButton.isEnabled)
    }

    @Test
    fun untickedPrivacyIsAskedForFirst() {
        val activity = login()
        (activity.view(R.id.must_phone_et) as EditText).setText(phone)
        click(activity.view(R.id.must_send_code_tv))
        await { server.lastSmsCode(phone) != null }
        (activity.view(R.id.must_code_et) as EditText).setText(server.lastSmsCode(phone))
        // With the box unticked, login opens the privacy dialog instead of proceeding.
        click(activity.view(R.id.must_login_any))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse((activity.view(R.id.must_check_box) as CheckBox).isChecked)
        // Agreeing ticks the box and lets the same login go on to finish the screen.
        click(dialog.findViewById<View>(R.id.must_agree_any)!!)
        assertTrue((activity.view(R.id.must_check_box) as CheckBox).isChecked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        await { activity.isFinishing }
        assertEquals("登录成功", toast())
    }

    @Test
    fun weChatNotInstalledIsReported() {
        // No WeChat package is installed here, unlike the WeChat tests.
        val activity = login()
        (activity.view(R.id.must_check_box) as CheckBox).isChecked = true
        click(activity.view(R.id.must_login_wx_any))
        await { toast() == "您尚未安装微信" }
        assertFalse(activity.isFinishing)
    }

    /**
     * WECHAT_CERTIFICATE is the hex string that installWeChat wraps in the package's Signature.
     */
    companion object {
        /** The certificate the WeChat Open SDK expects WeChat to be signed with (the SDK's own constant). */
        const val WECHAT_CERTIFICATE =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302" +
            "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355" +
            "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564" +
            "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f" +
            "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17" +
            "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f" +
            "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f" +
            "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047" +
            "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504" +
            "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13" +
            "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859" +
            "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355" +
            "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c" +
            "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad" +
            "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e" +
            "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
