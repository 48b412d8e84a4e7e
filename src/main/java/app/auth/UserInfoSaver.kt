/*
 * Collector that applies each non-null UserInfo from the user store to the app. It caches the info
 * in UserSession, updates the ActivityTracker counts, sets the ad SDK flag and posts a
 * LoginStateEvent. When the info has no token, it starts a tourist registration through the
 * account repository, and handleRegisterUserInfo handles the result.
 */
package app.auth

import android.util.Log
import app.account.AccountRepository
import app.netcheck.UserSession
import app.ad.core.AdSdkInitializer
import app.trtc.ActivityTracker
import com.ralterix.android.repository.network.api.model.UserInfo
import app.network.ApiRequestHandler
import app.account.registerTourist
import app.account.handleRegisterUserInfo
import app.account.ResponseIdentity
import app.event.LoginStateEvent
import org.greenrobot.eventbus.EventBus

class UserInfoSaver(private val crashHandler: CrashHandler) :
    suspend (UserInfo?) -> Unit {
    override suspend fun invoke(value: UserInfo?) {
        // Null emissions are ignored and the previous session state stays in place.
        value?.let {
            Log.e("xgxxx-give", "set " + (value.is_give != 1))
            UserSession.userInfo = value
            // A missing count is treated as 0.
            ActivityTracker.updateCounts(it.usable_count ?: 0, it.score_count ?: 0)
            AdSdkInitializer.initialized = ActivityTracker.isTracked()
            // This is posted on every emission, so subscribers can get repeated events carrying
            // the same login state.
            EventBus.getDefault().post(LoginStateEvent(value.isLogin()))
            // No token yet: request one through the account repository
            if (value.token.isNullOrBlank()) {
                val accountRepository: AccountRepository = crashHandler.accountRepository
                ApiRequestHandler.request(
                    accountRepository.requestScope(),
                    { accountRepository.registerTourist() },
                    { accountRepository.handleRegisterUserInfo(it) },
                    ResponseIdentity.USER_INFO_RESULT
                )
            }
        }
    }

}
