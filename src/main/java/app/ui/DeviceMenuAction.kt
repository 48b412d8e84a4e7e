/*
 * Runs one device menu entry on MainFragment, chosen by index. Entry 1 shows a delete dialog,
 * entries 0 and 3 delete the device with different follow-up actions, and any other index opens
 * playback.
 */
package app.ui

import android.graphics.Color
import app.netcheck.TeenageLockHelper
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.main.PlayActivity

class DeviceMenuAction(
    private val target: MainFragment,
    private val value: DeviceBean,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                // Index 0 is also the action handed to the dialog built under index 1, so that
                // path deletes with follow-up action 6.
                MainFragment.deleteDevice(target, value.id, MainFragmentAction(target, 6))
            }

            1 -> {
                val target = target
                val requireActivity = target.requireActivity()
                val requireActivity2 = requireActivity
                val confirm = DeviceMenuAction(target, value, 0)
                var color = Color.BLACK
                try {
                    // If parsing fails, the color passed to the dialog stays at the black
                    // fallback.
                    color = Color.parseColor("#FF3223")
                } catch (e: Exception) {
                    // Ignore error
                }
                TeenageLockHelper.showGeneralDialog(
                    requireActivity2, "确定删除此摄像头设备吗？", confirm,
                    null, "确定删除", null, color, false, 0x58
                )
            }

            3 -> {
                MainFragment.deleteDevice(target, value.id, MainFragmentAction(target, 8))
            }

            else -> {
                // Index 2 and every value outside 0, 1 and 3 land here.
                val context = target.requireContext()
                PlayActivity.start(context, value)
            }
        }
    }
}
