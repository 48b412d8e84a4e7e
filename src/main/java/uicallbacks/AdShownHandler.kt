/*
 * Callback run once an ad is shown: it stores the provider, marks the AdBean shown and not
 * loading, and posts AdHandlerTask code 0 after 500 ms; width and height are ignored.
 */
package uicallbacks

import android.view.ViewGroup
import app.ad.core.AdProvider
import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter

class AdShownHandler(private val owner: AdBean, private val container: ViewGroup, private val adapter: BaseListAdAdapter<*>) : (AdProvider, Int, Int) -> Unit {
    override fun invoke(ad: AdProvider, w: Int, h: Int) {
            owner.ad = ad
            owner.isShown = true
            owner.isLoading = false
            container.postDelayed(AdHandlerTask(adapter, 0), 500)
        }
}
