/*
 * Tests the home tab's camera list and the QR scanner that pairs cameras, each against a fresh
 * BackendServer. setUp signs in through SessionCoroutine until a token is stored, then creates a
 * new user and feeds its usage into ActivityTracker. It also sets UserSession and hosts fragments
 * in a plain AppCompatActivity, whose lifecycleScope it hands to ActivityTracker. Tests pair
 * cameras directly with AddDeviceCoroutine. The test object subscribes to the event bus to see the
 * DeviceEvents the app posts. tearDown undoes setUp in reverse, destroying the host and draining
 * store writes before the server and Koin stop.
 */
package com.jalmelin.monitor.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.account.AddDeviceCoroutine
import app.account.DeleteDeviceCoroutine
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.netcheck.UserSession
import app.trtc.ActivityTracker
import app.trtc.EnterRoomAction
import app.ui.MainFragmentHandler
import backend.BackendServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ralterix.android.repository.network.api.model.UseInfoBean
import com.ralterix.android.repository.network.api.model.UserInfo
import com.whzm.monitor.R
import event.DeviceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.SessionCoroutine
import start.Screens
import java.io.File
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * The home tab's camera list (MainFragment) and pairing a camera by its QR code (ScanActivity),
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class CameraListTest {

    private lateinit var server: BackendServer
    private lateinit var host: ActivityController<AppCompatActivity>
    /**
     * DeviceEvents received from the bus. JUnit makes a new test object for each test, so every
     * test starts with this list empty.
     */
    private val events = ArrayList<DeviceEvent>()

    /**
     * Called by EventBus for each DeviceEvent posted while this object is registered, that is,
     * between setUp and tearDown.
     */
    @Subscribe
    fun onDeviceEvent(event: DeviceEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // The user store outlives a test in this JVM: start each test with no stored user.
        runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
        // The session runs on the main dispatcher, which only makes progress when Robolectric's
        // looper is idled. await therefore idles while it polls for the stored token, and the
        // scope is cancelled afterwards so the session does not outlive setUp.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { SessionCoroutine(2, null).invoke(this) }
        await { !token().isNullOrBlank() }
        scope.cancel()
        // The usage read after creating the user supplies the two counts passed to
        // ActivityTracker.updateUsage.
        val api = repository().api()
        runBlocking { api.getNewUser(HashMap()) }
        val usage = runBlocking { api.getUseInfo(HashMap()) }.data as UseInfoBean
        ActivityTracker.updateUsage(usage.usable_count, usage.score_count)
        // UserSession carries the stored token. Tests later replace it or set it to null to see
        // how the home tab reacts.
        UserSession.userInfo = UserInfo(token = token(), login_type = UserInfo.LOGIN_MOBILE)
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // ActivityTracker gets the host's lifecycleScope, which ends when tearDown destroys the
        // host.
        ActivityTracker.lifecycleScope = host.get().lifecycleScope
        // Registers camera 0 so that the scanner's camera can be opened.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        ShadowCamera.clearCameraInfo()
        // The home tab unregisters from the event bus when it is destroyed; a live one would reload
        // with this test's repository on the next test's device events.
        host.pause().stop().destroy()
        // Store writes queued during the test are drained before the server stops.
        Screens.drainStoreWrites()
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun app(): Application = RuntimeEnvironment.getApplication()

    private fun repository() = GlobalContext.get().get<AccountRepository>()

    /**
     * Reads the token straight from the DataStore preferences; it is null until the session stores
     * one. The cast needs the bound UserDataSource to be UserPreferences.
     */
    private fun token(): String? = runBlocking {
        (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks so work
     * on other threads can finish. On timeout the failure quotes the latest toast.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition())
    }

    /** A click as a user makes it: after the click debounce. */
    private fun click(view: View?) {
        // idleFor moves the looper clock forward, so each click lands at least 500 ms after the
        // one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view!!.performClick()
        idle()
    }

    /**
     * Pairs the code with the repository directly, with no UI, under this test's session.
     */
    private fun pair(code: String) = runBlocking { AddDeviceCoroutine(code, repository())() }

    private fun mainFragment(): MainFragment {
        val fragment = MainFragment()
        // commitNow attaches the fragment to the host's content view synchronously. The idle that
        // follows runs whatever the fragment posted.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** The list after loading: its cards, laid out, with the given number of cameras. */
    private fun cards(fragment: MainFragment, count: Int): List<View> {
        // Waits until the adapter holds exactly `count` cameras and no add card, since the add
        // card shows while a load is pending.
        await { fragment.adapter.data.size == count && fragment.adapter.data.none { it.isAdd } }
        val list = fragment.binding.recyclerView
        // The list is measured and laid out by hand at 1080 by 1920. RecyclerView creates its
        // child views only during layout, so without this childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Takes the next activity started on the application, or null. Each call consumes one.
     */
    private fun nextStarted(): String? = shadowOf(app()).nextStartedActivity?.component?.className

    /**
     * Renders `text` as a size-by-size QR bitmap, black on white, with one pixel per matrix cell.
     */
    private fun qr(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            for (y in 0 until size) for (x in 0 until size) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    private fun scanActivity(): ScanActivity {
        // The camera permission is granted first, so ScanActivity starts with it already held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** The phone's camera sees [text] as a QR code: one preview frame (NV21, its luminance plane). */
    private fun showToCamera(activity: ScanActivity, text: String) {
        val camera = activity.binding.zxingView.camera!!
        val size = camera.parameters.previewSize
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
        // An NV21 frame is width×height luminance bytes followed by half as many chroma bytes. For
        // example, 640×480 gives 307200 + 153600 = 460800 bytes. Chroma stays at 128, and the loop
        // writes 0 for dark cells and 255 for light ones.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            frame[y * size.width + x] = if (matrix[x, y]) 0 else 255.toByte()
        }
        // invokePreviewCallback hands the frame to the scanner's registered preview callback as if
        // the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame)
        idle()
    }

    // C1
    @Test
    fun listsPairedCamerasAndReloadsOnDeviceEvents() {
        pair("cam-c1a")
        val fragment = mainFragment()
        assertEquals(1, cards(fragment, 1).size)
        // With one camera listed, the no-more footer is visible. With none, at the end of the
        // test, it is gone.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.tv_no_more)!!.visibility)
        pair("cam-c1b")
        // The DeviceEvent makes the fragment reload, which picks up the second camera paired on
        // the server.
        EventBus.getDefault().post(DeviceEvent())
        assertEquals(2, cards(fragment, 2).size)
        // a new sign-in: the add card stands in until the list arrives
        UserSession.userInfo = UserInfo(token = "new-" + token(), login_type = UserInfo.LOGIN_MOBILE)
        // Pausing and resuming the host resumes the fragment. It sees the changed token and resets
        // the list to the add card until the reload arrives.
        host.pause().resume()
        assertTrue(fragment.adapter.data.single().isAdd)
        cards(fragment, 2)
        // no camera left: the empty view
        for (device in fragment.adapter.data) runBlocking { DeleteDeviceCoroutine(device.id, repository())() }
        EventBus.getDefault().post(DeviceEvent())
        await { fragment.adapter.data.isEmpty() }
        assertTrue(fragment.adapter.hasEmptyView())
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tv_no_more)!!.visibility)
    }

    // C2, C7, C8
    @Test
    fun homeTabEntries() {
        val root = mainFragment().requireView()
        // While a user is set, tv_add opens ScanActivity. Once userInfo is null at the end, the
        // same button opens LoginActivity.
        click(root.findViewById<View>(R.id.tv_add))
        assertEquals(ScanActivity::class.java.name, nextStarted())
        click(root.findViewById<View>(R.id.sll_speed))
        assertEquals(PingActivity::class.java.name, nextStarted())
        click(root.findViewById<View>(R.id.tv_help))
        assertEquals(HelpPagerActivity::class.java.name, nextStarted())
        click(root.findViewById<View>(R.id.must_vip_any))
        assertEquals(VipActivity::class.java.name, nextStarted())
        click(root.findViewById<View>(R.id.must_vip_close_any))
        // Closing the VIP banner hides it in place.
        assertEquals(View.GONE, root.findViewById<View>(R.id.must_vip_any)!!.visibility)
        UserSession.userInfo = null
        click(root.findViewById<View>(R.id.tv_add))
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    // C4, and its rule: an empty name is refused
    @Test
    fun renamesACamera() {
        pair("cam-c4")
        val fragment = mainFragment()
        click(cards(fragment, 1)[0].findViewById<View>(R.id.must_more_any))
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.must_content_et)!!
        // An empty name is refused with a toast, and the dialog stays open for the next try.
        name.setText("")
        click(dialog.findViewById<View>(R.id.must_confirm_tv))
        assertEquals("请输入摄像头名称", ShadowToast.getTextOfLatestToast())
        name.setText("Door")
        click(dialog.findViewById<View>(R.id.must_confirm_tv))
        await { ShadowToast.getTextOfLatestToast() == "重命名成功！" }
        // Both the adapter item and the re-bound card show the new name.
        assertEquals("Door", fragment.adapter.data[0].name)
        assertEquals("Door", cards(fragment, 1)[0].findViewById<TextView>(R.id.must_title_tv)!!.text.toString())
    }

    // C5
    @Test
    fun deletesACameraAfterConfirming() {
        pair("cam-c5")
        val fragment = mainFragment()
        click(cards(fragment, 1)[0].findViewById<View>(R.id.must_more_any))
        val manager = ShadowDialog.getLatestDialog()
        // Delete opens a second confirmation dialog, and the camera is removed only after
        // confirming.
        click(manager.findViewById<View>(R.id.must_delete_tv))
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("确定删除此摄像头设备吗？", confirm.findViewById<TextView>(R.id.must_content_tv)!!.text.toString())
        click(confirm.findViewById<View>(R.id.must_confirm_tv))
        await { ShadowToast.getTextOfLatestToast() == "删除成功！" }
        await { fragment.adapter.data.isEmpty() }
    }

    // C6 (the handler has no visible trigger in the tree)
    @Test
    fun pinsACameraToTheTop() {
        pair("cam-c6a")
        pair("cam-c6b")
        val fragment = mainFragment()
        cards(fragment, 2)
        val second = fragment.adapter.data[1]
        // After the handler is invoked with the second camera, a DeviceEvent for that camera
        // arrives, and the reloaded list puts it first.
        MainFragmentHandler(fragment, 9).invoke(second)
        await { events.any { it.device?.id == second.id } }
        await { fragment.adapter.data[0].id == second.id }
    }

    // D1
    @Test
    fun scanningACameraPairsIt() {
        val activity = scanActivity()
        // The scanned text is the whzmmonitor: prefix followed by the device code. The event's
        // device_no is the code without the prefix.
        showToCamera(activity, "whzmmonitor:cam-d1")
        await { activity.isFinishing }
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("cam-d1", events.single().device!!.device_no)
    }

    // D1 rules: this phone's own code and a code of another kind are refused; a refused pairing scans again
    @Test
    fun refusedCodesScanAgain() {
        pair("cam-twice")
        val activity = scanActivity()
        val scanner = activity.binding.zxingView
        // The phone's own code, from EnterRoomAction.localCode, is refused with a toast and
        // scanning pauses. Scanning resumes after 3 seconds of looper time.
        showToCamera(activity, "whzmmonitor:" + EnterRoomAction.localCode())
        assertEquals("添加失败！请勿添加本机二维码", ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.scanning)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(scanner.scanning)
        // A code without the prefix gets the invalid-code toast.
        showToCamera(activity, "https://example.org/cam")
        assertEquals("请选择有效二维码图片！", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A code already paired is refused only once the pairing request returns, hence the await
        // on the toast.
        showToCamera(activity, "whzmmonitor:cam-twice")
        await { ShadowToast.getTextOfLatestToast() == "该设备已添加" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(scanner.scanning)
        assertFalse(activity.isFinishing)
        // None of the refused codes finishes the activity or posts a DeviceEvent.
        assertTrue(events.isEmpty())
    }

    // D2
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodesAGalleryImage() {
        // Native graphics mode lets the PNG written below be decoded for real. The storage
        // permission lets the album button open the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = scanActivity()
        click(activity.findViewById<View>(R.id.must_album_any))
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = File(app().cacheDir, "qr.png")
        // A 300-pixel QR for a new code, written as a PNG into the cache directory.
        file.outputStream().use { qr("whzmmonitor:cam-d2", 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker's result arrives as a plain file Uri for that PNG.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await { activity.isFinishing }
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast())
    }

    // D2 from the Downloads provider, whose document id is the file's raw path
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodesAnImagePickedFromDownloads() {
        // Registers a provider under the Downloads documents authority, so DocumentsContract
        // treats the Uri built below as a document Uri.
        val authority = "com.android.providers.downloads.documents"
        val provider = ComponentName("com.android.providers.downloads", "DownloadStorageProvider")
        shadowOf(app().packageManager).addProviderIfNotPresent(provider).authority = authority
        shadowOf(app().packageManager).addIntentFilterForProvider(provider, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = scanActivity()
        click(activity.findViewById<View>(R.id.must_album_any))
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = File(app().cacheDir, "download-qr.png")
        file.outputStream().use { qr("whzmmonitor:cam-d2b", 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The document id is "raw:" followed by the absolute path. ScanActivity resolves it back
        // to the file, as the paired device_no shows.
        val picked = DocumentsContract.buildDocumentUri(authority, "raw:" + file.absolutePath)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        await { activity.isFinishing }
        assertEquals("cam-d2b", events.single().device!!.device_no)
    }

    // D3
    @Test
    fun flashlightToggles() {
        // Reporting a camera flash makes the flash button usable on this device.
        shadowOf(app().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val activity = scanActivity()
        val camera = activity.binding.zxingView.camera!!
        click(activity.findViewById<View>(R.id.must_flash_any))
        // flashOn and the camera's flash mode change together: torch after the first click, off
        // after the second.
        assertTrue(activity.flashOn)
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        click(activity.findViewById<View>(R.id.must_flash_any))
        assertFalse(activity.flashOn)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.parameters.flashMode)
    }

    // D4
    @Test
    fun helpFromTheScanner() {
        val activity = scanActivity()
        click(activity.findViewById<View>(R.id.must_help_any))
        // Only checks that some activity was started from the help button.
        assertTrue(shadowOf(app()).nextStartedActivity != null)
    }
}
