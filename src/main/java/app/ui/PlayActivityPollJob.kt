package app.ui

import com.jalmelin.monitor.ui.main.PlayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Counts seconds until the activity closes or the camera's first frame arrives; after 15 seconds
 * shows the activity's dialog and stops.
 */
internal suspend fun pollPlayActivity(activity: PlayActivity) {
    var count = 0
    while (!activity.isClosing && !activity.firstFrameReceived) {
        // This is checked before the sleep, so after fifteen one-second waits count is 15 and the
        // dialog shows instead of another wait.
        if (count == 15) {
            withContext(Dispatchers.Main) {
                PlayActivity.showCameraOffDialog(activity)
            }
            break
        }
        Thread.sleep(1000)
        count++
        withContext(Dispatchers.Main) {
            activity.updateWaitText(Ref.ObjectRef<Int?>().also { it.element = count })
        }
    }
}
