/*
 * Handles one clickable view of the About screen, its action fixed by the index given at
 * construction: 0 closes the activity, 1 to 3 open PrivacyDialogs pages through WebNavigator, each
 * with a fixed title string.
 */
package app.ui

import android.view.View
import app.netcheck.PrivacyDialogs
import app.network.WebNavigator
import com.jalmelin.monitor.ui.main.AboutActivity

class AboutClickListener(
    private val activity: AboutActivity,
    private val index: Int,
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        when (index) {
            0 -> activity.finish()
            // Every other index, not only 4, opens the third-party page.
            1 -> WebNavigator.openBrowser(activity, PrivacyDialogs.serviceUrl, "\u7528\u6237\u534f\u8bae")
            2 -> WebNavigator.openBrowser(activity, PrivacyDialogs.policyUrl, "\u9690\u79c1\u653f\u7b56")
            3 -> WebNavigator.openBrowser(activity, PrivacyDialogs.collectUserInfoUrl, "\u4e2a\u4eba\u4fe1\u606f\u6536\u96c6\u6e05\u5355")
            else -> WebNavigator.openBrowser(activity, PrivacyDialogs.thirdPartyInfoUrl, "\u7b2c\u4e09\u65b9\u4fe1\u606f\u5171\u4eab\u6e05\u5355")
        }
    }
}
