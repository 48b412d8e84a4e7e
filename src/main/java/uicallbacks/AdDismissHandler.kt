/*
 * Callback run when a list ad is dismissed: it drops the ad, marks the AdBean closed and not
 * loading, and posts AdHandlerTask code 1 after 500 ms.
 */
package uicallbacks

import android.view.ViewGroup
import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter

class AdDismissHandler(private val owner: AdBean, private val container: ViewGroup, private val adapter: BaseListAdAdapter<*>) : () -> Unit {
    override fun invoke() {
            owner.ad = null
            owner.isLoading = false
            owner.isClosed = true
            container.postDelayed(AdHandlerTask(adapter, 1), 500)
        }
}
