/*
 * Opens the in-app browser on PrivacyDialogs' member-service-agreement URL, titled with the
 * agreement name; every mode value opens the same page.
 */
package app.netcheck

import android.app.Activity
import com.jalmelin.monitor.ui.SimpleBrowserActivity

class AgreementLinkOpener(
    private val activity: Activity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> SimpleBrowserActivity.start(activity, PrivacyDialogs.memberUrl, "会员服务协议")
            else -> SimpleBrowserActivity.start(activity, PrivacyDialogs.memberUrl, "会员服务协议")
        }
    }
}
