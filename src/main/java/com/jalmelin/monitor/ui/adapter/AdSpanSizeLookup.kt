/*
 * Gives every grid position a span of one, and for any row that is not a data item it also calls
 * the adapter's onFullSpanItem hook.
 */
package com.jalmelin.monitor.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager

class AdSpanSizeLookup(val adapter: BaseListAdAdapter<*>) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if (adapter.getItemViewType(position) != adapter.typeItem) {
            adapter.onFullSpanItem()
            return 1
        }
        return 1
    }
}
