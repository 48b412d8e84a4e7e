/*
 * Follows the process-wide lifecycle state: the ObserveLifecycleState launch block ignores its
 * scope and calls observeLifecycleState, which feeds each state from the process lifecycle's flow
 * to a LifecycleStateCollector built for the tab view model.
 */
package app.request

import androidx.lifecycle.ProcessLifecycleOwner
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 监听整个进程的生命周期状态变化。
 */
suspend fun observeLifecycleState(tabViewModel: TabSwitchInsertAdViewModel) {
    val currentStateFlow = ProcessLifecycleOwner.get().lifecycle.currentStateFlow
    // Suspends until cancelled, since a state flow never completes.
    currentStateFlow.collect(LifecycleStateCollector(tabViewModel))
}

/**
 * The launch block TabSwitchInsertAdViewModel starts: follows the process lifecycle.
 */
class ObserveLifecycleState(
    private val tabViewModel: TabSwitchInsertAdViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeLifecycleState(tabViewModel)
}
