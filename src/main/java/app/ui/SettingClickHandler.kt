/*
 * Handles clicks on SettingActivity: kind 0 closes the screen, kind 1 asks the user to confirm
 * account cancellation, and any other kind asks them to confirm logout. The two dialogs pass the
 * confirmation to SettingDialogAction with codes 1 and 2, which match its cancel and logout
 * branches.
 */
package app.ui

import android.graphics.Color
import android.view.View
import app.netcheck.TeenageLockHelper
import com.jalmelin.monitor.ui.main.SettingActivity

class SettingClickHandler(
    private val activity: SettingActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) = onClick(p1)

    fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // parseColor throws on a malformed string, so the catch falls back to black and
                // the dialog still opens.
                val color = try { Color.parseColor("#3262F6") } catch (e: Exception) { Color.BLACK }
                // This dialog passes both button labels itself, so its mask 0x8 leaves out the
                // 0x20 and 0x40 bits that the logout dialog uses.
                TeenageLockHelper.showGeneralDialog(activity, "注销账号同时删除所有数据，以及账号下的全部权益，是否确定？", SettingDialogAction(activity, 1),
                    "提示", "确定", "取消", color, false, 0x8
                )
            }
            else -> {
                val color = try { Color.parseColor("#3262F6") } catch (e: Exception) { Color.BLACK }
                // The logout dialog passes null for both button labels, unlike the cancellation
                // dialog; mask bits 0x20 and 0x40 give them the default labels.
                TeenageLockHelper.showGeneralDialog(
                    activity,
                    "退出登录后将不再享有该账户的全部权益，是否确定？",
                    SettingDialogAction(activity, 2),
                    "提示",
                    null,
                    null,
                    color,
                    false,
                    0x68
                )
            }
        }
    }

}
