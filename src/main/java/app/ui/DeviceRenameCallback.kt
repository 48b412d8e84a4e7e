/*
 * Receives the name typed for a device and launches the rename in the fragment's lifecycleScope,
 * so it is cancelled when the fragment's lifecycle is destroyed. Type 0 goes through
 * renameHomeDevice on MainFragment, and any other type goes through renameListDevice on
 * DeviceFragment.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.BaseFragment
import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.main.MainFragment
import kotlinx.coroutines.launch

class DeviceRenameCallback(
    private val target: BaseFragment<*>,
    private val value: DeviceBean,
    private val index: Int,
    private val type: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (type) {
            0 -> {
                val target = target as MainFragment
                val id = value.id
                val callback = DeviceRenameAction(target, index, p1, 0)
                target.lifecycleScope.launch { renameHomeDevice(target, id, p1, callback) }
            }

            else -> {
                val target2 = target as DeviceFragment
                val id = value.id
                // Type 2 makes the DeviceRenameAction update DeviceFragment's adapter. The cast
                // above throws if target is not a DeviceFragment.
                val callback = DeviceRenameAction(target2, index, p1, 2)
                target2.lifecycleScope.launch { renameListDevice(target2, id, p1, callback) }
            }
        }
    }
}
