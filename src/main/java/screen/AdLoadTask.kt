package screen

import com.jalmelin.monitor.ui.main.MainFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home tab's ad preload, launched beside its banner: the ad layer loads its slots itself, so
 * the task hands straight on to [callback] (MainFragmentAction 10, the TRTC set-up).
 */
class AdLoadTask(
    private val fragment: MainFragment,
    private val callback: () -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs callback directly in the launching coroutine. Nothing is loaded or awaited here.
     */
    override suspend fun invoke(scope: CoroutineScope) = callback()
}
