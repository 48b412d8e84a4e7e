package app.trtc

import app.account.AccountRepository
import app.account.ResponseIdentity
import app.account.endUse
import app.account.handleUseInfo
import app.network.ApiRequestHandler
import app.network.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/**
 * Runs [stop] (leaving the room, which reports onExitRoom) on the main thread, then ends the usage
 * metering (`/stealing/endTime`), stores the counts left and hands them to ActivityTracker.
 * If leaving fails, [onError] runs on the main thread.
 */
class ExitRoomJob(
    private val stop: () -> Unit,
    private val onError: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.Main) { stop() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError() }
            return
        }
        // Usage is ended only after stop has returned. A non-Success result is dropped without an
        // error, so the counts are left unchanged.
        val repository = GlobalContext.get().get<AccountRepository>()
        val usage = ApiRequestHandler.execute(repository.requestHandler(), { repository.endUse() }, { repository.handleUseInfo(it) }, ResponseIdentity.USE_INFO)
        if (usage is Success<*>) {
            UsageInfoCoroutine(usage, null).invokeSuspend(Unit)
        }
    }
}
