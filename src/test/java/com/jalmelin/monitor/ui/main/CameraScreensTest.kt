/*
 * Drives the camera-side screen (MyFragment) and the viewer screen (PlayActivity) under
 * Robolectric, against a BackendServer started for each test and an in-process TRTC cloud. setUp
 * starts the server, waits for SessionCoroutine to store a token, and feeds the usage counts from
 * getUseInfo into ActivityTracker. It then hosts a bare AppCompatActivity and installs a TRTC
 * sub-cloud as TrtcManager's cloud; tearDown undoes these steps. Tests act only through clicks,
 * toasts, dialogs and view state, and pump the paused main looper with idle, await and click. A
 * second sub-cloud made by cameraOnline plays the other phone, publishing into the room named by
 * its code.
 */
package com.jalmelin.monitor.ui.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.netcheck.UserSession
import app.trtc.ActivityTracker
import app.trtc.RoomListener
import app.trtc.TrtcManager
import app.util.Preconditions
import backend.BackendServer
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.ralterix.android.repository.network.api.model.UseInfoBean
import com.ralterix.android.repository.network.api.model.UserInfo
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionCoroutine
import start.Screens
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * This phone as a camera (MyFragment) and watching a camera (PlayActivity), against the backend replacement and the in-process TRTC stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CameraScreensTest {

    private lateinit var server: BackendServer
    private lateinit var host: AppCompatActivity
    private lateinit var cloud: TRTCCloud
    /**
     * Null until cameraOnline runs, so tearDown exits its room only in tests that brought a camera
     * online.
     */
    private var camera: TRTCCloud? = null

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        // The server listens on the port of the baseUrl read from the same properties file, so
        // requests to that URL reach it.
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // The user store outlives a test in this JVM: start each test with no stored user.
        runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
        // SessionCoroutine runs on the main dispatcher, which under Robolectric progresses only
        // while await idles the looper; cancelling the scope once a token is stored stops whatever
        // the coroutine still has pending.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { SessionCoroutine(2, null).invoke(this) }
        await { !token().isNullOrBlank() }
        scope.cancel()
        val api = GlobalContext.get().get<AccountRepository>().api()
        // Both calls take empty maps. The usage read after getNewUser is pushed into
        // ActivityTracker, so the screens start with the counts the server reports.
        runBlocking { api.getNewUser(HashMap()) }
        val usage = runBlocking { api.getUseInfo(HashMap()) }.data as UseInfoBean
        ActivityTracker.updateUsage(usage.usable_count, usage.score_count)
        // A mobile login carrying the stored token; tests that need a logged-out user clear this
        // themselves.
        UserSession.userInfo = UserInfo(token = token(), login_type = UserInfo.LOGIN_MOBILE)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // ActivityTracker launches its work in the host activity's lifecycle scope.
        ActivityTracker.lifecycleScope = host.lifecycleScope
        // The app's TRTC calls go through TrtcManager.trtcCloud, which is set to a sub-cloud of
        // the shared instance with a RoomListener attached; cameraOnline derives the camera's
        // cloud from this same sub-cloud.
        cloud = TRTCCloud.sharedInstance(app()).createSubCloud()
        cloud.setListener(RoomListener(0))
        TrtcManager.trtcCloud = cloud
        // Reset before each test; the QR-code test compares the decoded text against whatever
        // value the screens leave here.
        Preconditions.userId = null
    }

    @After
    fun tearDown() {
        // cloud is assigned late in setUp, so a setUp that fails earlier skips the room exits
        // while the other resets still run.
        if (::cloud.isInitialized) {
            cloud.exitRoom()
            camera?.exitRoom()
            // Runs main-looper work posted by exitRoom before the room flags and listeners are
            // reset.
            idle()
        }
        TrtcManager.inRoom = false
        TrtcManager.listeners.clear()
        Screens.drainStoreWrites()
        server.stop()
        // Koin's global context is stopped last, after every step that still looks things up in
        // it.
        GlobalContext.stopKoin()
    }

    private fun app(): Application = RuntimeEnvironment.getApplication()

    /**
     * Reads the first value of the user DataStore; this is null when no token has been written
     * yet.
     */
    private fun token(): String? = runBlocking {
        (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls in real time, up to millis, idling the main looper every 20 ms so that work finishing
     * on other threads can post back. The condition is checked once more at the end, so a late
     * success still passes.
     */
    private fun await(millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** A click as a user makes it: after the click debounce. */
    private fun click(view: View?) {
        // Advancing the looper clock 500 ms moves past the debounce window of any earlier click
        // and runs tasks that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view!!.performClick()
        idle()
    }

    /**
     * Grants on the shadow application, so later permission checks by the screens see both
     * permissions as held.
     */
    private fun grantCamera() = shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    private fun myFragment(): MyFragment {
        val fragment = MyFragment()
        // commitNow attaches the fragment to the host's content view synchronously, so requireView
        // works straight after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun playActivity(deviceNo: String): PlayActivity {
        // The second DeviceBean argument is the camera code that cameraOnline uses as the room,
        // and the third is the title the E1 test expects ("Door").
        val intent = Intent(app(), PlayActivity::class.java).putExtra("data", DeviceBean("1", deviceNo, "Door", ""))
        return Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
    }

    /** The other phone: a camera publishing under its code. */
    private fun cameraOnline(code: String) {
        // userId and room id are both the code, which is how the viewer finds this phone. Unmuting
        // local video lets the viewer receive frames.
        camera = cloud.createSubCloud().apply {
            enterRoom(TRTCCloudDef.TRTCParams().apply { userId = code; strRoomId = code }, 0)
            startLocalPreview(false, null)
            muteLocalVideo(0, false)
        }
    }

    // F1
    @Test
    fun permissionThenLocalPreview() {
        val fragment = myFragment()
        val root = fragment.requireView()
        click(root.findViewById(R.id.must_request_any))
        // Without the permission, the first click ends in the failure toast.
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast())
        grantCamera()
        click(root.findViewById(R.id.must_request_any))
        assertEquals(View.GONE, root.findViewById<View>(R.id.must_permission_any)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.cl_content)!!.visibility)
    }

    // F2
    @Test
    fun startAndStopMonitoring() {
        grantCamera()
        val root = myFragment().requireView()
        val state = root.findViewById<TextView>(R.id.must_switch_tv)!!
        click(root.findViewById(R.id.must_switch_any))
        // The label changes asynchronously once monitoring starts, so it is polled rather than
        // asserted.
        await { state.text == "设备在线" }
        click(root.findViewById(R.id.must_switch_any))
        await { state.text == "设备离线" }
    }

    // F2 rules: no login, no camera; no traffic, no camera
    @Test
    fun monitoringWithoutLoginOrTrafficIsRefused() {
        grantCamera()
        val root = myFragment().requireView()
        // Cleared after the fragment is shown, so the switch is tapped as a logged-out user.
        UserSession.userInfo = null
        click(root.findViewById(R.id.must_switch_any))
        assertEquals(LoginActivity::class.java.name, shadowOf(app()).nextStartedActivity.component!!.className)
        UserSession.userInfo = UserInfo(token = token(), login_type = UserInfo.LOGIN_MOBILE)
        // The first argument is the usable count and the second the score count, as in setUp: zero
        // usable leaves no traffic.
        ActivityTracker.updateUsage(0, 2)
        idle()
        click(root.findViewById(R.id.must_switch_any))
        assertEquals("流量已用完，请购买流量", ShadowToast.getTextOfLatestToast())
        assertEquals(VipActivity::class.java.name, shadowOf(app()).nextStartedActivity.component!!.className)
        // Neither refusal entered a TRTC room.
        assertFalse(TrtcManager.inRoom)
    }

    // F3
    @Test
    fun pairingQrCodeCarriesThisPhonesCode() {
        val root = myFragment().requireView()
        click(root.findViewById(R.id.must_qrcode_any))
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.must_qrcode_iv)
        val bitmap = (image!!.drawable as BitmapDrawable).bitmap
        // One pixel a module: read at eight pixels a module.
        val width = bitmap.width * 8
        val height = bitmap.height * 8
        val pixels = IntArray(width * height) { bitmap.getPixel((it % width) / 8, (it / width) / 8) }
        // PURE_BARCODE tells ZXing that the image holds only the code, with no surrounding content
        // to search.
        val text = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)
        ).text
        assertEquals("whzmmonitor:" + Preconditions.userId, text)
    }

    // F4
    @Test
    fun offScreenCover() {
        val root = myFragment().requireView()
        click(root.findViewById(R.id.must_off_screen_tv))
        val tip = ShadowDialog.getLatestDialog()
        click(tip.findViewById(R.id.must_confirm_any))
        val cover = ShadowDialog.getLatestDialog()
        // The confirm click must open a second, distinct dialog that stays showing.
        assertTrue(cover !== tip && cover.isShowing)
        click(cover.findViewById(R.id.must_close_any))
        assertFalse(cover.isShowing)
    }

    // E1
    @Test
    fun watchesThePairedCamera() {
        // The camera is online before the viewer opens, so a first frame can arrive.
        cameraOnline("cam-e1")
        val activity = playActivity("cam-e1")
        await { activity.firstFrameReceived }
        assertTrue(activity.roomEntered)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_state)!!.visibility)
        assertEquals("Door", activity.findViewById<TextView>(R.id.must_title_tv)!!.text.toString())
        // Waits until the clock label holds a date, identified by its year character.
        await { activity.findViewById<TextView>(R.id.must_time_tv)!!.text.contains("年") }
    }

    // E1, a camera that is not on: 15 s of "连接中" and then the dialog
    @Test
    fun cameraNotOnIsReportedAfterFifteenSeconds() {
        // Nothing publishes in room cam-off.
        val activity = playActivity("cam-off")
        await { activity.roomEntered }
        val state = activity.findViewById<TextView>(R.id.tv_state)!!
        await { state.text.startsWith("连接中，已等待") }
        // Longer than the default wait, because the dialog only follows about 15 seconds of 连接中.
        await(20_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.must_content_tv)!!.text
        assertEquals("摄像头设备未开启，请开启后再次连接", text.toString())
    }

    // E2, and its rule: no mute before the room is entered
    @Test
    fun muteIsRefusedUntilInitialised() {
        val activity = playActivity("cam-e2")
        // Before roomEntered, mute is refused with a toast.
        click(activity.findViewById(R.id.must_mute_tv))
        assertEquals("请等待初始化结束", ShadowToast.getTextOfLatestToast())
        await { activity.roomEntered }
        val before = activity.isFirstLoad
        click(activity.findViewById(R.id.must_mute_tv))
        // Once the room is entered, each mute click toggles isFirstLoad.
        assertEquals(!before, activity.isFirstLoad)
    }

    // E3
    @Test
    fun leavingExitsTheRoom() {
        cameraOnline("cam-e3")
        val activity = playActivity("cam-e3")
        await { activity.roomEntered }
        click(activity.findViewById(R.id.must_back_any))
        await { activity.isFinishing }
        // Leaving through the back button exits the room as well as finishing the activity.
        assertFalse(TrtcManager.inRoom)
    }

    // E4
    @Test
    fun watchingStopsWhenTheTrafficRunsOut() {
        cameraOnline("cam-e4")
        val activity = playActivity("cam-e4")
        await { activity.roomEntered }
        // Traffic drops to zero in the middle of watching.
        ActivityTracker.updateUsage(0, 2)
        idle()
        assertEquals("流量已用完，请购买流量", ShadowToast.getTextOfLatestToast())
        // Drains the activity's started intents until none remain, since VipActivity may not be
        // the first of them.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(VipActivity::class.java.name))
    }
}
