/*
 * Runs one user-info screen action, chosen by the action code; the asynchronous ones launch in the
 * fragment's lifecycleScope. Code 0 loads user info, 1 cancels the account, 2 logs out, and 3
 * dials the service number. Code 4 and any other code hide mustAdFl.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalmelin.monitor.databinding.FragmentUserInfoBinding
import com.jalmelin.monitor.ui.main.UserInfoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UserInfoAction(
	private val fragment: UserInfoFragment,
	private val action: Int
) : () -> Unit {
	override fun invoke() {
		perform()
	}
	
	fun perform() {
		when (action) {
			0 -> fragment.lifecycleScope.launch(block = UserInfoLoader(fragment, null))
			1 -> fragment.lifecycleScope.launch(block = CancelAccountCoroutine(fragment))
			2 -> fragment.lifecycleScope.launch { fragment.logOut() }
			3 -> {
				// Uses the known phone number, or loads it in the background first
				if (fragment.phone.isNotEmpty()) {
					UserInfoFragment.launchDialPhone(fragment)
				} else {
					// This branch only fetches the number on IO; no dial call follows it here.
					fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.fetchServiceNumber() }
				}
			}
			4 -> {
				(fragment.getBinding() as FragmentUserInfoBinding).mustAdFl.visibility = View.GONE
			}
			else -> {
				(fragment.getBinding() as FragmentUserInfoBinding).mustAdFl.visibility = View.GONE
			}
		}
	}
}
