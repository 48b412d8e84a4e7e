package app.ui

import com.jalmelin.monitor.ui.main.LoginWxActivity
import kotlinx.coroutines.flow.collectLatest

class LoginWxFlowCollector(private val activity: LoginWxActivity) {
    suspend fun run() {
        // collectLatest cancels an unfinished submit when a newer login state arrives.
        LoginWxActivity.getViewModel(activity).loginState.collectLatest { state ->
            LoginWxSubmitCoroutine(activity).run(state)
        }
    }
}
