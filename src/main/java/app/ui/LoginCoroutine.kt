/*
 * Runs phone-and-password login on the IO dispatcher, then shows a toast and closes the screen on
 * success.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.MobileLoginLaunch
import app.util.AppUtils
import com.jalmelin.monitor.ui.main.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginActivity.login(phone: String, password: String) {
    // A failure shows the error message, or a generic login-failed text when the message is null
    // or empty.
    when (val result = withContext(Dispatchers.IO) { MobileLoginLaunch(LoginActivity.getViewModel(this@login), phone, password)(this) }) {
        is Success<*> -> { AppUtils.showToast(this, "登录成功"); finish() }
        is Failure -> AppUtils.showToast(this, (result.error.message ?: "").ifEmpty { "登录失败" })
    }
}
