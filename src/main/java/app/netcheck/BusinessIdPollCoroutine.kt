/*
 * Polls the ad configuration cache for a business id and, once one arrives, writes it into a text
 * view through the given format string.
 */
package app.netcheck

import android.widget.TextView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Checks the cached business id once a second until it is available, at most ten times
suspend fun pollBusinessId(
    textView: TextView,
    format: String,
    businessIdRef: Ref.ObjectRef<String>
) {
    var retryCount = 0
    val maxRetries = 10

    // The loop never starts if the caller's ref already holds an id; the ref keeps whatever value
    // was found, for the caller to read afterwards.
    while (businessIdRef.element.isEmpty() && retryCount < maxRetries) {
        businessIdRef.element = AdConfigCache.businessId
        if (businessIdRef.element.isNotEmpty()) {
            // The text view is written on the main dispatcher, since Android views may only be
            // changed on the UI thread.
            withContext(Dispatchers.Main) {
                textView.text = String.format(format, businessIdRef.element)
            }
            break
        }
        // After ten misses, about ten seconds of waiting, the function returns and leaves the ref
        // empty.
        delay(1000L)
        retryCount++
    }
}
