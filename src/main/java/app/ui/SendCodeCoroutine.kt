/*
 * Requests a login verification code on the IO dispatcher. On success it focuses the code field,
 * starts the countdown and blocks resending. Otherwise it shows a failure toast.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.sendMobileCode
import app.util.AppUtils
import com.jalmelin.monitor.ui.main.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginActivity.sendCode(phone: String) {
    // The code field is made focusable only after a send succeeds, so input is expected only then.
    when (val result = withContext(Dispatchers.IO) { sendMobileCode(LoginActivity.getViewModel(this@sendCode), phone) }) {
        is Success<*> -> { binding.mustCodeEt.apply { isFocusable = true; isFocusableInTouchMode = true; requestFocus() }
            startCountdown(); canSendCode = false; AppUtils.showToast(this, "验证码发送成功") }
        is Failure -> AppUtils.showToast(this, "发送失败")
    }
}
