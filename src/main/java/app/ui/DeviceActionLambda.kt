/*
 * Runs one deferred action for a single device shown in DeviceFragment: kind 0 opens PlayActivity
 * for it, and any other kind launches DeviceDeleteJob with the device id and a DeviceAction.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.main.PlayActivity
import kotlinx.coroutines.launch

class DeviceActionLambda(
    private val fragment: DeviceFragment,
    private val device: DeviceBean,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        when (kind) {
            0 -> {
                PlayActivity.start(
                    fragment.requireContext(),
                    device
                )
            }
            else -> {
                val id = device.id
                val action = DeviceAction(fragment, 3)
                // The delete job runs in the fragment's lifecycle scope, so it is cancelled when
                // the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = DeviceDeleteJob(fragment, id, action))
            }
        }
    }
}
