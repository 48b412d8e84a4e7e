/*
 * Turns the grid list's scroll state into ad loading calls on the adapter. Dragging switches ad
 * requests off, and coming to rest switches them back on for the visible rows one second later,
 * using the positions read at rest time.
 */
package com.jalmelin.monitor.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AdScrollListener(
    val adapter: BaseListAdAdapter<*>,
    val list: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        when (newState) {

            RecyclerView.SCROLL_STATE_IDLE -> {
                // Both stay -1 unless the layout manager is a GridLayoutManager. In that case the
                // delayed call below only re-enables ads and marks no rows.
                var first = -1
                var last = -1
                recyclerView.layoutManager?.let {
                    if (it is GridLayoutManager) {
                        first = it.findFirstVisibleItemPosition()
                        last = it.findLastVisibleItemPosition()

                        // The adapter's visible range is seeded only once, the first time the list
                        // comes to rest.
                        if (adapter.firstVisible == -1 && adapter.lastVisible == -1) {
                            adapter.firstVisible = first
                            adapter.lastVisible = last
                        }
                    }
                }

                list.postDelayed({ adapter.loadAdsInRange(first, last, true) }, 1000)
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                adapter.loadAdsInRange(-1, -1, false)
            }
        }
    }
}
