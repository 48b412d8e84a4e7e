package com.jalmelin.monitor.ui.main

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.datastore.UserDataSource
import app.trtc.ActivityTracker
import app.ui.DeviceMenuAction2
import com.ralterix.android.repository.network.api.model.DeviceBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking

/**
 * C3: a camera card of the main list opens its live view only with traffic left and within the
 * number of cameras the user may watch (DeviceMenuAction2, the cards' play callback).
 */
@RunWith(RobolectricTestRunner::class)
class OpenCameraTest {

    private lateinit var fragment: MainFragment
    private val door = DeviceBean("1", "cam-c3", "Door", "")

    @Before
    fun setUp() {
        runBlocking { GlobalContext.get().get<UserDataSource>().clear() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = MainFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun open(position: Int): String? {
        DeviceMenuAction2(fragment, 2).invoke(door, position)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun opensTheLiveViewWithinTheQuota() {
        ActivityTracker.updateUsage(10, 1)
        assertEquals(PlayActivity::class.java.name, open(0))
    }

    @Test
    fun refusedWithoutTrafficOrPastTheDeviceCount() {
        ActivityTracker.updateUsage(10, 1)
        assertEquals(null, open(1))
        assertEquals("可监控设备数不够", ShadowToast.getTextOfLatestToast())
        ActivityTracker.updateUsage(0, 1)
        assertEquals(VipActivity::class.java.name, open(0))
        assertEquals("流量已用完，请购买流量", ShadowToast.getTextOfLatestToast())
    }
}
