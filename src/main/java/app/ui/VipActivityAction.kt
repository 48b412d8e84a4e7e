/*
 * Runs one of two VipActivity actions by index. Index 0 starts vipLoadLambda in the activity's
 * lifecycleScope, so it is cancelled when the activity is destroyed. Any other index opens the
 * member service agreement page in SimpleBrowserActivity.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.jalmelin.monitor.ui.SimpleBrowserActivity
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.launch
import app.netcheck.PrivacyDialogs

/**
 * Actions run for VipActivity, picked by [index].
 */
internal class VipActivityAction(
    private val activity: VipActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.lifecycleScope.launch {
                    vipLoadLambda(activity)
                }
            }
            else -> {
                SimpleBrowserActivity.start(activity, PrivacyDialogs.memberUrl, "会员服务协议")
            }
        }
    }

}
