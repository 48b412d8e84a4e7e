/*
 * Routes clicks on MainActivity views by the kind fixed at construction. Kind 2 opens help, kind 3
 * opens MyActivity, and any other kind opens VipActivity for a logged-in user or LoginActivity
 * otherwise.
 */
package app.ui

import android.view.View
import com.jalmelin.monitor.ui.main.HelpActivity
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.MainActivity
import com.jalmelin.monitor.ui.main.MyActivity
import com.jalmelin.monitor.ui.main.VipActivity
import app.netcheck.UserSession

class NavClickListener(
    private val activity: MainActivity,
    private val kind: Int,
) : (View) -> Unit {

    fun handleClick(view: View) {
        when (kind) {
            2 -> {
                // 进入帮助界面
                HelpActivity.Companion.openInfoPage(activity)
            }
            3 -> {
                // 进入我的界面
                MyActivity.companion.start(activity)
            }
            else -> {
                val userInfo = UserSession.userInfo
                // A null userInfo counts as logged out, so isLogin is called only when a session
                // object exists.
                val isLoggedIn = userInfo != null && userInfo.isLogin()

                if (isLoggedIn) {
                    // 已登录，进入 VipActivity
                    VipActivity.start(activity)
                } else {
                    // 未登录，进入登录界面
                    LoginActivity.start(activity)
                }
            }
        }
    }

    override fun invoke(p1: View) {
        handleClick(p1)
    }

}
