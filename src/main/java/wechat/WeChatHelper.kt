package wechat

import app.event.VipEvent
import app.login.LoginState
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The WeChat Open SDK handle and the WeChat sign-in state.
 */
class WeChatHelper : KoinComponent {
    @JvmField
    val apiLazy: Lazy<IWXAPI> = inject()

    @JvmField
    val mutableState = MutableStateFlow<LoginState?>(null)

    @JvmField
    val stateFlow: StateFlow<LoginState?> = mutableState

    /** WeChat payment results that WXPayEntryActivity posts, for the VIP screen's eventFlow. */
    @JvmField
    val payEvents = MutableSharedFlow<VipEvent>(extraBufferCapacity = 1)
}

/** A WeChat request is under way. */
object WeChatLoading : LoginState

/** The state was handled: back to waiting. */
object WeChatRefresh : LoginState
