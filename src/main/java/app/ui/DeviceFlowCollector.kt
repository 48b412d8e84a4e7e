package app.ui

import com.jalmelin.monitor.ui.main.DeviceFragment
import kotlinx.coroutines.flow.collectLatest

class DeviceFlowCollector(private val fragment: DeviceFragment) {
    suspend fun run() {
        // collectLatest drops the unfinished handling of a state when a newer device state
        // arrives.
        fragment.viewModelLazy.value.deviceState.collectLatest { state ->
            DeviceStateHandler(fragment).run(state)
        }
    }
}
