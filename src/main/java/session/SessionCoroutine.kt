package session

import app.auth.CrashHandler
import app.auth.UserLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * The session work MainActivity starts in the background: kind 2 follows the stored user
 * (UserLoader), which registers a tourist while no token is stored.
 */
class SessionCoroutine(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Kinds other than 2 return at once. The CrashHandler is fetched from Koin on every call, so
     * Koin must already be started.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            UserLoader(GlobalContext.get().get<CrashHandler>()).invoke(scope)
        }
    }
}
