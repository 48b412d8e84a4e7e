package uicallbacks

import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter

/**
 * Runs after a feed ad showed (kind 0: the list redraws) or closed (kind 1: its row is dropped);
 * either way the adapter may request the next ad.
 */
class AdHandlerTask(private val adapter: BaseListAdAdapter<*>, private val kind: Int) : Runnable {
    override fun run() {
        // Cleared first, so the adapter may request the next ad.
        adapter.adLoading = false
        if (kind == 1) {
            // Drops every dismissed ad row, not only the one that just closed.
            adapter.items.removeAll { it is AdBean && it.dismissed }
        }
        adapter.notifyDataSetChanged()
    }
}
