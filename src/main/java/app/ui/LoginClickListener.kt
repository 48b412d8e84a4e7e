/*
 * Handles clicks on the login screen, with the branch chosen by the action code given at
 * construction. Code 0 shows viewLoginPhone and hides viewLoginWx, and code 1 goes back. Code 2
 * requests an SMS code for a valid phone number. Code 3 checks the phone and code, then runs
 * SwitchedAction behind the privacy check. Any other code runs ActionFunction(activity, 6) behind
 * the same check.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalmelin.monitor.databinding.ActivityLoginBinding
import com.jalmelin.monitor.ui.main.LoginActivity
import com.whzm.monitor.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.ad.core.SwitchedAction
import app.util.AppUtils
import app.deferred.ActionFunction

internal class LoginClickListener(
	private val activity: LoginActivity,
	private val action: Int
) : (View) -> Unit {
	override fun invoke(view: View) {
		handleClick(view)
	}
	
	fun handleClick(view: View) {
		when (action) {
			0 -> {
				(activity.binding as ActivityLoginBinding).root.findViewById<View>(R.id.viewLoginPhone)?.visibility = View.VISIBLE
				(activity.binding as ActivityLoginBinding).root.findViewById<View>(R.id.viewLoginWx)?.visibility = View.GONE
			}
			1 -> activity.onBackPressed()
			2 -> {
				val phone: String = (activity.binding as ActivityLoginBinding).mustPhoneEt.text.toString()
				// The phone must be exactly 11 digits: a 1, a second and third digit from the
				// listed groups, then 8 more. For example, 13812345678 passes through 13[0-9], but
				// 12012345678 fails because no group starts with 12.
				if (Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")
						.matcher(phone)
						.matches()
				) {
					// When canSendCode is false the click is dropped without a toast. sendCode
					// runs in the activity's lifecycleScope, so it is cancelled when the activity
					// is destroyed.
					if (activity.canSendCode) {
						activity.lifecycleScope.launch { activity.sendCode(phone) }
					}
				} else {
					AppUtils.showToast(activity, "请输入正确的手机号")
				}
			}
			3 -> {
				val phone: String = (activity.binding as ActivityLoginBinding).mustPhoneEt.text.toString()
				val sms: String = (activity.binding as ActivityLoginBinding).mustCodeEt.text.toString()
				if (Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")
						.matcher(phone)
						.matches()
				) {
					// The SMS code is only checked for emptiness; no format or length test is made
					// here.
					if (sms.isNotEmpty()) {
						LoginActivity.checkPrivacyThen(activity, SwitchedAction(3, activity, phone, sms))
					} else {
						AppUtils.showToast(activity, "请输入验证码")
					}
				} else {
					AppUtils.showToast(activity, "请输入正确的手机号")
				}
			}
			else -> LoginActivity.checkPrivacyThen(activity, ActionFunction(activity, 6))
		}
	}
}
