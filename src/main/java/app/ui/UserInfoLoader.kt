package app.ui

import com.jalmelin.monitor.ui.main.UserInfoFragment
import kotlinx.coroutines.flow.collectLatest

class UserInfoLoader(
    private val fragment: UserInfoFragment,
) {
    suspend fun load() {
        // collectLatest cancels handling of an older value when a newer one arrives.
        fragment.getViewModel().getFlow().collectLatest(UserInfoCoroutine(fragment))
    }
}
