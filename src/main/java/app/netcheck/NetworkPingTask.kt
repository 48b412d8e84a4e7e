/*
 * Probes one host forever, keeping running totals across rounds and posting each round's
 * statistics to the main dispatcher before pausing one second. Cancelling the calling coroutine
 * stops the loop at delay or withContext.
 */
package app.netcheck

import com.ralterix.android.repository.network.api.model.NetWorkPingBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * Checks once a second whether a host is reachable and reports the running results on the main thread.
 */
class NetworkPingTask(
    val host: String,
    val onResult: (NetWorkPingBean) -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ping()

    suspend fun ping() {
        var totalCount = 0
        var successCount = 0
        var latency: Long
        var lossRate = 0f

        while (true) {
            latency = 0
            // Timing starts before the name lookup, so the measured latency includes DNS
            // resolution plus up to the 1000 ms reachability wait.
            val startTimeMillis = System.currentTimeMillis()
            totalCount++
            try {
                val inetAddress = InetAddress.getByName(host)
                if (inetAddress.isReachable(1000)) {
                    latency = System.currentTimeMillis() - startTimeMillis
                    successCount++
                }
            } catch (e: Exception) {
                // a failed lookup counts as an unreachable attempt
            }
            // Zero latency marks a failed or thrown attempt, which reports a placeholder of 100; a
            // success measured at 0 ms also becomes 100.
            if (latency == 0L) {
                latency = 100
            }

            // Loss uses cumulative counts, for example 4 attempts with 3 successes gives (4 - 3) /
            // 4 * 100 = 25.
            lossRate = ((totalCount - successCount).toFloat() / totalCount) * 100f

            withContext(Dispatchers.Main) {
                onResult(NetWorkPingBean(lossRate, totalCount, successCount, latency))
            }
            delay(1000)
        }
    }
}
