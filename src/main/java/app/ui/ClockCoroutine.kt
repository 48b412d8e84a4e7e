/*
 * Loops with no exit of its own: each tick builds a new TimeUpdateCoroutine from the fragment and
 * one shared formatter, then suspends for a second.
 */
package app.ui

import com.jalmelin.monitor.ui.main.MyFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation

/** While this phone streams: writes the time into tv_time every second (TimeUpdateCoroutine). */
class ClockCoroutine(
    private val fragment: MyFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        while (true) {
            TimeUpdateCoroutine(fragment, sdf, null).invoke(scope, null)
            // delay suspends rather than blocks, and throws when the scope is cancelled, which is
            // what ends the loop.
            delay(1000)
        }
    }
}
