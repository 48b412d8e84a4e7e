package com.jalmelin.monitor.ui.main

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.account.AddDeviceCoroutine
import app.datastore.UserDataSource
import app.datastore.UserPreferences
import app.netcheck.UserSession
import app.trtc.ActivityTracker
import backend.BackendServer
import com.ralterix.android.repository.network.api.model.UseInfoBean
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
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

/**
 * C3 from the home tab: a camera card opens its live view only after the camera and microphone
 * permission, with traffic left, and within the number of cameras the user may watch.
 */
@RunWith(RobolectricTestRunner::class)
class OpenCameraTest {

    private lateinit var server: BackendServer
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        val settings = BackendServer.settings(Paths.get("src/main/assets/koin.properties"))
        server = BackendServer(settings)
        server.start(URI.create(settings.getProperty("baseUrl")).port)
        // The user store outlives a test in this JVM: start each test with no stored user.
        runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { SessionCoroutine(2, null).invoke(this) }
        await { !token().isNullOrBlank() }
        scope.cancel()
        val repository = GlobalContext.get().get<AccountRepository>()
        runBlocking { repository.api().getNewUser(HashMap()) }
        val usage = runBlocking { repository.api().getUseInfo(HashMap()) }.data as UseInfoBean
        // a new user may watch one camera
        ActivityTracker.updateUsage(usage.usable_count, usage.score_count)
        UserSession.userInfo = UserInfo(token = token(), login_type = UserInfo.LOGIN_MOBILE)
        runBlocking { AddDeviceCoroutine("cam-c3a", repository)() }
        runBlocking { AddDeviceCoroutine("cam-c3b", repository)() }
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActivityTracker.lifecycleScope = host.lifecycleScope
    }

    @After
    fun tearDown() {
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun token(): String? = runBlocking {
        (GlobalContext.get().get<UserDataSource>() as UserPreferences).dataStore.data.first()[UserPreferences.tokenKey]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /** The two camera cards' play buttons, laid out. */
    private fun playButtons(): List<View> {
        val fragment = MainFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        await { fragment.adapter.data.size == 2 && fragment.adapter.data.none { it.isAdd } }
        val list = fragment.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.must_link_any)!! }
    }

    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
    }

    private fun nextStarted(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    // C3: the permission is asked; once granted, the card opens the live view
    @Test
    fun cardOpensTheLiveViewAfterThePermission() {
        val play = playButtons()
        click(play[0])
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_permission_name_tv) != null)
        assertEquals(null, nextStarted())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        click(play[0])
        assertEquals(PlayActivity::class.java.name, nextStarted())
    }

    // C3 rules: past the number of cameras the user may watch, and without traffic, refused
    @Test
    fun refusedPastTheDeviceCountOrWithoutTraffic() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val play = playButtons()
        click(play[1])
        assertEquals("可监控设备数不够", ShadowToast.getTextOfLatestToast())
        assertEquals(null, nextStarted())
        ActivityTracker.updateUsage(0, 1)
        idle()
        click(play[0])
        assertEquals("流量已用完，请购买流量", ShadowToast.getTextOfLatestToast())
        assertEquals(VipActivity::class.java.name, nextStarted())
    }
}
