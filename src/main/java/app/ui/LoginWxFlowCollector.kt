/*
 * Feeds each WeChat login state from the activity's view model into LoginWxSubmitCoroutine.
 * collectLatest cancels any submit still running when a newer state arrives.
 */
package app.ui

import com.jalmelin.monitor.ui.main.LoginWxActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoginWxFlowCollector(private val activity: LoginWxActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        LoginWxActivity.getViewModel(activity).wechatStateFlow.collectLatest { state ->
            LoginWxSubmitCoroutine(activity).run(state)
        }
    }
}
