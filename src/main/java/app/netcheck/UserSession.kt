package app.netcheck

import com.ralterix.android.repository.network.api.model.UserInfo

/**
 * The current user, as last read from the user data store.
 */
object UserSession {
    /**
     * Java reads this as a plain static field; it is null until first loaded.
     */
    @JvmField
    var userInfo: UserInfo? = null
}
