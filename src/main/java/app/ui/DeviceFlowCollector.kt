/*
 * Collects the user-info flow of the fragment's RequestViewModel with collectLatest, so a new
 * state cancels the UserTokenUpdateJob still running for the previous one. As a suspend lambda
 * over CoroutineScope, it can be passed directly to a coroutine launcher.
 */
package app.ui

import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DeviceFlowCollector(private val fragment: DeviceFragment, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        (fragment.viewModel.value as RequestViewModel).userInfoFlow.collectLatest { state ->
            UserTokenUpdateJob(fragment, null).invoke(state, null)
        }
    }
}
