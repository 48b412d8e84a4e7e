/*
 * Reacts to one WeChat login state. A failure shows its message, while a success exchanges its
 * code for a login on the IO dispatcher and closes the activity if that login succeeds.
 */
package app.ui

import app.login.LoginFailure
import app.login.LoginResult
import app.login.LoginSuccess
import app.network.Failure
import app.network.Success
import app.request.WechatLoginLaunch
import app.util.AppUtils
import com.jalmelin.monitor.ui.main.LoginWxActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginWxSubmitCoroutine(private val activity: LoginWxActivity) {
    suspend fun run(it: LoginResult?) {
        when (it) {
            is LoginFailure -> {
                AppUtils.showToast(activity, it.message)
                // Every handled outcome ends with refreshWeChatState. A null or any other result
                // type is ignored.
                activity.viewModel.value.refreshWeChatState()
            }

            is LoginSuccess -> {
                val model = LoginWxActivity.getViewModel(activity)
                val token = it.code
                val result = withContext(Dispatchers.IO) { WechatLoginLaunch(model, token)(this) }
                if (result is Success<*>) {
                    AppUtils.showToast(activity, "登录成功")
                    activity.viewModel.value.refreshWeChatState()
                    activity.finish()
                } else if (result is Failure) {
                    AppUtils.showToast(activity, "登录失败")
                    activity.viewModel.value.refreshWeChatState()
                }
            }

            else -> {}
        }
    }
}
