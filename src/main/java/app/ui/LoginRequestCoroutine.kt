/*
 * Reacts to one login state at a time. LoginError shows its message and refreshes the WeChat
 * state. LoginRequired passes its code to loginWithWeChatCode on IO, then shows a success or
 * failure toast, refreshes the state, and finishes the activity only on success. Null and other
 * states do nothing.
 */
package app.ui

import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import app.login.LoginError
import app.login.LoginRequired
import app.login.LoginState
import app.network.Failure
import app.network.LoadResult
import app.network.Success
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginRequestCoroutine(
	private val activity: LoginActivity
) : suspend (LoginState?) -> Unit {
	override suspend fun invoke(value: LoginState?) {
		when (value) {
			is LoginError -> {
				AppUtils.showToast(activity, value.message)
				activity.viewModel.value.refreshWeChatState()
			}
			is LoginRequired -> {
				val model: RequestViewModel = LoginActivity.getViewModel(activity)
				// Under collectLatest, a newer state arriving during this call cancels it before
				// any toast or refresh.
				val result: LoadResult<*> = withContext(Dispatchers.IO) {
					model.loginWithWeChatCode(value.code)
				}
				if (result is Success<*>) {
					AppUtils.showToast(activity, "登录成功")
					activity.viewModel.value.refreshWeChatState()
					activity.finish()
				} else if (result is Failure) {
					AppUtils.showToast(activity, "登录失败")
					activity.viewModel.value.refreshWeChatState()
				}
			}
		}
	}
}
