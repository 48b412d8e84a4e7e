/*
 * Writes a new name into one DeviceBean row of a fragment's device list and redraws only that row.
 * Types 0 and 1 use MainFragment's adapter, and any other type uses DeviceFragment's.
 */
package app.ui

import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.BaseFragment
import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.main.MainFragment

class DeviceRenameAction(
    private val target: BaseFragment<*>,
    private val index: Int,
    private val value: String,
    private val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0, 1 -> {
                val adapter = (target as MainFragment).adapter
                // index must be a valid position, otherwise get throws. The bean is changed in
                // place, so notifyItemChanged is what makes the view show the new name.
                val item = adapter.data.get(index)
                (item as DeviceBean).name = value
                adapter.notifyItemChanged(index)
            }

            else -> {
                val adapter = (target as DeviceFragment).adapter
                val adapter2 = adapter
                // If the DeviceFragment has no adapter, the rename is dropped silently.
                if (adapter2 != null) {
                    val item2 = adapter2.items.get(index)
                    (item2 as DeviceBean).name = value
                    adapter2.notifyItemChanged(index)
                }
            }
        }
    }
}
