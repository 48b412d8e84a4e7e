package com.jalmelin.monitor.ui.main

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.account.AccountRepository
import app.account.AddDeviceCoroutine
import app.datastore.UserDataSource
import app.netcheck.UserSession
import app.trtc.TrtcManager
import backend.BackendServer
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.whzm.monitor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Screens
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * C3 from the main screen, as a new user: log in on the login screen, pair two cameras, and tap a
 * camera card. The card opens its live view only after the camera and microphone permission, with
 * traffic left, and within the number of cameras the user may watch (the login reply's score_count).
 */
@RunWith(RobolectricTestRunner::class)
class OpenCameraTest {

    private lateinit var server: BackendServer
    private lateinit var main: ActivityController<MainActivity>
    private val phone = "13700137000"
    private var camera: TRTCCloud? = null

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // The user store outlives a test in this JVM: start each test with no stored user.
        runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
        // As after the privacy consent: the main screen follows the stored user (a tourist at first).
        AdLocalCache.INSTANCE.isPrivacyAgree = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity registers that tourist; login waits for its token.
        await { !UserSession.userInfo?.token.isNullOrBlank() }
        // Logged in before any camera is added, so both cameras belong to the phone user.
        logIn()
        write {
            // Two cameras, so the limit on watched cameras can be crossed in one test.
            AddDeviceCoroutine("cam-c3a", repository())()
            AddDeviceCoroutine("cam-c3b", repository())()
        }
        // Back on the main screen from the login screen: the home tab loads the new user's cameras.
        main.pause().resume()
    }

    @After
    fun tearDown() {
        // The other phone leaves first, before the main screen and the backend go.
        camera?.exitRoom()
        main.pause().stop().destroy()
        TrtcManager.inRoom = false
        TrtcManager.listeners.clear()
        Screens.drainStoreWrites()
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun repository(): AccountRepository = GlobalContext.get().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // The last toast is shown on failure, since most refusals show up only as a toast.
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition())
    }

    /** Writes off the main thread while the looper runs, since the user store may finish a write on it. */
    private fun write(block: suspend () -> Unit) {
        // Runs on IO while await drives the main looper. A store write that completes on the main
        // thread would otherwise never finish.
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        await { job.isCompleted }
    }

    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
    }

    /** The login screen: phone, the SMS code the backend sent, the agreement ticked, 登录. */
    private fun logIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.must_phone_et)!!.setText(phone)
        click(login.findViewById(R.id.must_send_code_tv)!!)
        await { server.lastSmsCode(phone) != null }
        login.findViewById<EditText>(R.id.must_code_et)!!.setText(server.lastSmsCode(phone))
        login.findViewById<CheckBox>(R.id.must_check_box)!!.isChecked = true
        click(login.findViewById(R.id.must_login_any)!!)
        // Both are needed: the screen can finish before UserSession has taken the stored user.
        await { login.isFinishing && UserSession.userInfo?.isLogin() == true }
    }

    /** The new-user item (10 minutes of traffic), as the VIP screen claims it. */
    private fun claimNewUserTraffic() {
        write { repository().paymentConfig(0) }
        // The claim counts only once UserSession shows the new usable traffic.
        await { (UserSession.userInfo?.usable_count ?: 0) > 0 }
    }

    /** The home tab's two camera cards' play buttons, laid out. */
    private fun playButtons(): List<View> {
        val fragment = main.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Waits until both cameras are listed and no isAdd entry is shown.
        await { fragment.adapter.data.size == 2 && fragment.adapter.data.none { it.isAdd } }
        val list = fragment.binding.recyclerView
        // A RecyclerView creates its children only when laid out. Without measure and layout
        // childCount is 0. 1080×1920 gives room for both cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.must_link_any)!! }
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    // C3 and E1: the permission is asked; once granted, the card opens the live view of that camera
    @Test
    fun cardOpensTheLiveViewAfterThePermission() {
        claimNewUserTraffic()
        val play = playButtons()
        click(play[0])
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_permission_name_tv) != null)
        // While the permission dialog shows, no screen may be started.
        assertEquals(null, nextStarted())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        click(play[0])
        // Asked for only after the grant and a second tap on the same card.
        val started = nextStarted()
        assertEquals(PlayActivity::class.java.name, started.component!!.className)
        // The camera phone publishes under its code.
        camera = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).createSubCloud().apply {
            enterRoom(TRTCCloudDef.TRTCParams().apply { userId = "cam-c3a"; strRoomId = "cam-c3a" }, 0)
            startLocalPreview(false, null)
            muteLocalVideo(0, false)
        }
        // Built from the started intent, so the live view gets exactly the card's extras.
        val live = Robolectric.buildActivity(PlayActivity::class.java, started).setup()
        await { live.get().firstFrameReceived }
        // The device title from the card reaches the live view.
        assertEquals("手机-c3a", live.get().findViewById<TextView>(R.id.must_title_tv)!!.text.toString())
        live.pause().stop().destroy()
    }

    // C3 rules: without traffic, refused (to the VIP screen); past the number of cameras, refused
    @Test
    fun refusedWithoutTrafficOrPastTheDeviceCount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val play = playButtons()
        // Traffic is claimed only after this tap, so this tap must be refused and lead to the VIP
        // screen.
        click(play[0])
        assertEquals("流量已用完，请购买流量", ShadowToast.getTextOfLatestToast())
        assertEquals(VipActivity::class.java.name, nextStarted().component!!.className)
        claimNewUserTraffic()
        // With traffic, the second camera goes past the count the user may watch.
        click(play[1])
        assertEquals("可监控设备数不够", ShadowToast.getTextOfLatestToast())
        // A refusal for the device count starts no screen.
        assertEquals(null, nextStarted())
    }
}
