package app.ui

import com.jalmelin.monitor.ui.main.MainActivity
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel

class TabSwitchAction(
    private val activity: MainActivity,
    private val tabIndex: Int,
) : () -> Unit {

    /**
     * Sets this tab's insertedPositions entry to false, overwriting any earlier value.
     */
    override fun invoke() {
        (activity.viewModel.value as TabSwitchInsertAdViewModel).insertedPositions.put(tabIndex, false)
    }
}
