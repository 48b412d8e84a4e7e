/*
 * Keeps UserInfoFragment in step with its view model's flow.
 */
package app.ui

import com.jalmelin.monitor.ui.main.UserInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class UserInfoLoader(
    private val fragment: UserInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // collectLatest cancels a running UserInfoCoroutine when a newer value arrives, and the
        // call stays suspended while the flow keeps emitting.
        fragment.viewModel.value.getFlow().collectLatest { UserInfoCoroutine(fragment, null).invoke(it, null) }
    }
}
