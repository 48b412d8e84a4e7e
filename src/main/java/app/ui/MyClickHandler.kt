/*
 * Handles clicks on MyActivity's rows, and kind picks the action: it opens an agreement,
 * information-list or policy page in the browser, or opens the about or feedback page. Settings
 * and VIP open only for a logged-in user and send anyone else to login. One kind dials the service
 * phone from the callback of TeenageLockHelper's call dialog.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalmelin.monitor.ui.main.AboutActivity
import com.jalmelin.monitor.ui.main.FeedbackActivity
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.MyActivity
import com.jalmelin.monitor.ui.main.SettingActivity
import com.jalmelin.monitor.ui.main.VipActivity
import app.netcheck.AppConstants
import app.netcheck.PrivacyDialogs
import app.netcheck.TeenageLockHelper
import app.netcheck.UserSession
import app.network.WebNavigator

class MyClickHandler(
    private val activity: MyActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) = onClick(p1)

    fun onClick(view: View) {
        // Kinds 4 and 5, and any other unlisted value, fall to the else branch and open the
        // privacy policy.
        when (kind) {
            0 -> WebNavigator.openBrowser(activity, PrivacyDialogs.serviceUrl, "用户协议")
            1 -> AboutActivity.Companion.openInfoPage(activity)
            2 -> WebNavigator.openBrowser(activity, PrivacyDialogs.collectUserInfoUrl, "个人信息收集清单")
            3 -> WebNavigator.openBrowser(activity, PrivacyDialogs.thirdPartyInfoUrl, "第三方信息共享清单")
            // A missing userInfo counts as logged out, and a click from a logged-in user does
            // nothing here.
            6 -> {
                val userInfo = UserSession.userInfo
                if (userInfo == null || !userInfo.isLogin()) {
                    LoginActivity.start(activity)
                }
            }
            7 -> {
                val userInfo = UserSession.userInfo
                if (userInfo != null && userInfo.isLogin()) SettingActivity.Companion.start(activity)
                else LoginActivity.start(activity)
            }
            8 -> {
                val userInfo = UserSession.userInfo
                if (userInfo != null && userInfo.isLogin()) VipActivity.start(activity)
                else LoginActivity.start(activity)
            }
            9 -> FeedbackActivity.navigator.openInfoPage(activity)
            10 -> TeenageLockHelper.showCallDialog(activity) {
                // ACTION_DIAL with a tel: URI opens the dialer with the service number filled in
                // and does not place the call.
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConstants.servicePhone)))
            }
            else -> WebNavigator.openBrowser(activity, PrivacyDialogs.policyUrl, "隐私政策")
        }
    }

}
