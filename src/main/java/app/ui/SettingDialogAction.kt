/*
 * Runs the confirmed settings action in the activity's lifecycleScope, so the work is cancelled if
 * the activity is destroyed first.
 */
package app.ui

import com.jalmelin.monitor.ui.main.SettingActivity
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * 确认弹窗动作
 *
 * @param kind 1 注销账号 2 退出登录
 */
class SettingDialogAction(
    private val activity: SettingActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind other than 1 logs out, not only 2.
            1 -> activity.lifecycleScope.launch { cancelAccount(activity) }
            else -> activity.lifecycleScope.launch { logOut(activity) }
        }
    }

}
