/*
 * Exercises TRTCCloud and XXPermissions as the test build provides them, together with
 * ActivityTracker's quota state. It runs on a plain Application, so no app startup takes part. A
 * listener records TRTC callbacks as strings, and the tests compare those lists after idling the
 * main looper, because the callbacks arrive there. Sub-clouds of one shared instance meet by room
 * id, and a viewer learns of a camera's video only while that camera is unmuted.
 */
package app.trtc

import android.Manifest
import android.os.Looper
import android.app.Application
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TRTC and XXPermissions stand-ins, and ActivityTracker's quota rules. A plain Application:
 * nothing here needs the app's own start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrtcStandInTest {

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Logging each callback as a short string lets a whole sequence of events be checked with one
     * list comparison.
     */
    private class Events : TRTCCloudListener() {
        val log = ArrayList<String>()
        override fun onEnterRoom(result: Long) { log += "enter" }
        override fun onExitRoom(reason: Int) { log += "exit" }
        override fun onUserVideoAvailable(userId: String, available: Boolean) { log += "video $userId $available" }
        override fun onFirstVideoFrame(userId: String, streamType: Int, width: Int, height: Int) { log += "frame $userId" }
    }

    /**
     * The room is chosen by its string id. Each camera uses its own user id as the room id, so a
     * viewer joins it by that name.
     */
    private fun params(user: String, room: String) = TRTCCloudDef.TRTCParams().apply {
        userId = user
        strRoomId = room
    }

    @Test
    fun aPublishedCameraIsSeenByItsViewerUntilItLeaves() {
        val camera = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).createSubCloud()
        val viewer = camera.createSubCloud()
        val cameraEvents = Events().also { camera.setListener(it) }
        val viewerEvents = Events().also { viewer.setListener(it) }

        camera.enterRoom(params("cam-1", "cam-1"), TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        camera.startLocalPreview(false, null)
        camera.muteLocalVideo(0, false)
        viewer.enterRoom(params("viewer-1", "cam-1"), TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
        idle()
        // The camera logs only its own entry. The viewer also learns that cam-1 already publishes,
        // because the camera had unmuted before the viewer joined.
        assertEquals(listOf("enter"), cameraEvents.log)
        assertEquals(listOf("enter", "video cam-1 true"), viewerEvents.log)

        viewer.startRemoteView("cam-1", 0, null)
        camera.exitRoom()
        idle()
        // Starting the remote view yields a first frame for cam-1. The camera's exit is then
        // reported to the viewer as its video becoming unavailable.
        assertEquals(listOf("enter", "video cam-1 true", "frame cam-1", "video cam-1 false"), viewerEvents.log)
        assertEquals(listOf("enter", "exit"), cameraEvents.log)
        // The viewer leaves as well, and the looper is idled, so both sub-clouds end outside the
        // room.
        viewer.exitRoom()
        idle()
    }

    @Test
    fun aMutedCameraIsNotReported() {
        val camera = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()).createSubCloud()
        val viewer = camera.createSubCloud()
        val viewerEvents = Events().also { viewer.setListener(it) }
        camera.enterRoom(params("cam-2", "cam-2"), 0)
        camera.startLocalPreview(false, null)
        // muteLocalVideo(0, true) keeps the viewer's log at its own enter event, with no
        // availability report.
        camera.muteLocalVideo(0, true)
        viewer.enterRoom(params("viewer-2", "cam-2"), 0)
        idle()
        assertEquals(listOf("enter"), viewerEvents.log)
        camera.exitRoom()
        viewer.exitRoom()
        idle()
    }

    @Test
    fun runningOutOfTrafficStopsAPlayView() {
        val seen = ArrayList<Boolean>()
        val view = object : PlayView {
            override fun onQuotaChecked(hasQuota: Boolean) { seen += hasQuota }
        }
        // updateUsage(5, 2) sets five usable, and maxDeviceCount then returns the 2. The view
        // registers only after this update settles, so it gets no check for it.
        ActivityTracker.updateUsage(5, 2)
        idle()
        ActivityTracker.register(view)
        assertTrue(ActivityTracker.hasTraffic())
        assertEquals(2, ActivityTracker.maxDeviceCount())
        // Zero usable makes hasTraffic and hasTrafficLeft false and tells the registered view
        // false exactly once, so seen holds a single false.
        ActivityTracker.updateUsage(0, 2)
        idle()
        ActivityTracker.unregister(view)
        assertFalse(ActivityTracker.hasTraffic())
        assertFalse(ActivityTracker.hasTrafficLeft())
        assertEquals(listOf(false), seen)
    }

    @Test
    fun permissionsAreReportedAsTheSystemHoldsThem() {
        val app = RuntimeEnvironment.getApplication()
        val outcome = ArrayList<String>()
        val callback = object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) { outcome += "granted $allGranted" }
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) { outcome += "denied ${permissions.size}" }
        }
        // Neither permission is held on a fresh Application.
        assertFalse(XXPermissions.isGranted(app, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        // The request made before the grants reports both permissions denied. The same request
        // after Robolectric grants them reports all granted. Both callbacks land in `outcome` in
        // that order without any idling.
        XXPermissions.with(app).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(callback)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        XXPermissions.with(app).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(callback)
        assertEquals(listOf("denied 2", "granted true"), outcome)
        assertTrue(XXPermissions.isGranted(app, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }
}
