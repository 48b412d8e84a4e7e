/*
 * Maps each click code on the user-info screen to a page or dialog. Codes 0, 1, 10 and 11 open
 * SimpleBrowserActivity with a PrivacyDialogs URL and a title. Codes 4 and 5 check UserSession and
 * send logged-out users to login. Codes 6 and 7 open the feedback and about pages. Codes 8 and 9
 * show a confirmation dialog carrying UserInfoAction codes 1 and 2. Codes 2, 3 and any unlisted
 * code show a call dialog wired to UserInfoAction code 3.
 */
package app.ui

import android.view.View
import com.ralterix.android.repository.network.api.model.UserInfo
import com.jalmelin.monitor.ui.SimpleBrowserActivity
import com.jalmelin.monitor.ui.main.AboutActivity
import com.jalmelin.monitor.ui.main.FeedbackActivity
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.UserInfoFragment
import com.jalmelin.monitor.ui.main.VipActivity
import app.netcheck.PrivacyDialogs
import app.netcheck.UserSession
import app.netcheck.TeenageLockHelper

internal class UserInfoClickListener(
	private val fragment: UserInfoFragment,
	private val action: Int
) : (View) -> Unit {
	override fun invoke(view: View) {
		handleClick(view)
	}
	
	fun handleClick(view: View) {
		when (action) {
			0 -> SimpleBrowserActivity.Companion.start(
				context = fragment.requireContext(),
				url = PrivacyDialogs.policyUrl,
				title = "隐私政策"
			)
			1 -> SimpleBrowserActivity.Companion.start(
				context = fragment.requireContext(),
				url = PrivacyDialogs.serviceUrl,
				title = "用户协议"
			)
			// A logged-in user gets no action from this code. Only a null or logged-out session
			// opens the login screen.
			4 -> {
				val userInfo: UserInfo? = UserSession.userInfo
				if (userInfo == null || !userInfo.isLogin()) {
					LoginActivity.start(fragment.requireContext())
				}
			}
			// Null session info is treated the same as logged out, so the VIP page opens only for
			// a user whose isLogin() is true.
			5 -> {
				val userInfo: UserInfo? = UserSession.userInfo
				if (userInfo == null || !userInfo.isLogin()) {
					LoginActivity.start(fragment.requireContext())
				} else {
					VipActivity.Companion.start(fragment.requireContext())
				}
			}
			6 -> FeedbackActivity.navigator.openInfoPage(fragment.requireContext())
			7 -> AboutActivity.Companion.openInfoPage(fragment.requireContext())
			// Account cancellation is not started by this click. UserInfoAction(fragment, 1) is
			// handed to the dialog to run as its action.
			8 -> TeenageLockHelper.showGeneralDialog(
				fragment.requireActivity(),
				"注销账号同时删除所有数据，以及账号下的全部权益，是否确定？",
				UserInfoAction(fragment, 1),
				null, null, null, 0, false, 0x1F8
			)
			// Logout follows the same pattern, passing UserInfoAction(fragment, 2) to the dialog
			// instead of logging out directly.
			9 -> TeenageLockHelper.showGeneralDialog(
				fragment.requireActivity(),
				"退出登录后将不再享有该账户的全部权益，是否确定？",
				UserInfoAction(fragment, 2),
				null, null, null, 0, false, 0x1F8
			)
			10 -> SimpleBrowserActivity.Companion.start(
				context = fragment.requireContext(),
				url = PrivacyDialogs.collectUserInfoUrl,
				title = "个人信息收集清单"
			)
			11 -> SimpleBrowserActivity.Companion.start(
				context = fragment.requireContext(),
				url = PrivacyDialogs.thirdPartyInfoUrl,
				title = "第三方信息共享清单"
			)
			else -> TeenageLockHelper.showCallDialog(
				fragment.requireActivity(),
				UserInfoAction(fragment, 3)
			)
		}
	}
}
