package app.ui

import com.jalmelin.monitor.ui.main.PlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After the room is entered: the 15 s wait for the camera's picture (pollPlayActivity). */
class PlayStartCoroutine(
    private val activity: PlayActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; this lasts exactly as long as pollPlayActivity does.
     */
    override suspend fun invoke(scope: CoroutineScope) = pollPlayActivity(activity)
}
