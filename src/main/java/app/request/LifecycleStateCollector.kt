package app.request

import androidx.lifecycle.Lifecycle
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * When the app comes back from the background, the tabs may show their insert ad again.
 */
class LifecycleStateCollector(private val tabViewModel: TabSwitchInsertAdViewModel) : FlowCollector<Lifecycle.State> {
    private var inBackground = false

    override suspend fun emit(value: Lifecycle.State) {
        // CREATED marks the app as in the background; the next STARTED or RESUMED clears the
        // positions once, and later states leave them alone.
        if (value == Lifecycle.State.CREATED) {
            inBackground = true
        } else if (inBackground && value.isAtLeast(Lifecycle.State.STARTED)) {
            inBackground = false
            tabViewModel.insertedPositions.clear()
        }
    }
}
