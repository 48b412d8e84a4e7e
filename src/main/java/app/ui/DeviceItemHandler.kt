/*
 * Carries out a device-list item callback on DeviceFragment, choosing the branch by the kind fixed
 * at construction. Play first requires remaining traffic, then a free device slot, and only then
 * requests camera permission with a DeviceActionLambda that opens playback. The delete dialog
 * likewise hands its confirmation to a DeviceActionLambda, which launches the delete job. Pinning
 * runs pinListDevice in the fragment's lifecycle scope, and renaming opens an edit dialog that
 * reports to DeviceRenameCallback.
 */
package app.ui

import android.graphics.Color
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.main.VipActivity
import app.netcheck.TeenageLockHelper
import app.trtc.ActivityTracker
import app.trtc.TrtcManager
import app.util.AppUtils
import kotlinx.coroutines.launch

/**
 * Item callback for the device list. kind 0 plays, 1 pins, 2 renames, and other
 * values delete only after the confirm dialog.
 */
class DeviceItemHandler(
    private val fragment: DeviceFragment,
    private val kind: Int,
) : (DeviceBean, Int) -> Unit {

    /**
     * The Int argument is used only by play, where it is compared with the maximum device count,
     * and by rename, where it is passed on to DeviceRenameCallback.
     */
    fun handleItemAction(presetId: DeviceBean, previousPreset: Int) {
        when (kind) {
            0 -> {
                // 检查流量是否用完
                if (!ActivityTracker.hasTraffic()) {
                    AppUtils.showToastFromFragment(fragment, "流量已用完，请购买流量")
                    VipActivity.start(fragment.requireContext())
                } else {
                    // 检查是否超出最大连接设备数
                    if (previousPreset >= ActivityTracker.maxDeviceCount()!!) {
                        // With a maximum of 4, values 0 to 3 pass, while 4 or more are refused
                        // here without asking for permission.
                        AppUtils.showToastFromFragment(fragment, "可监控设备数不够")
                        return
                    }
                    //请求摄像头权限
                    TrtcManager.requestCameraPermission(fragment.requireActivity(), DeviceActionLambda(fragment, presetId, 0))
                }
            }
            1 -> {
                val id = presetId.id
                val action = DeviceAction(fragment, 2)
                fragment.lifecycleScope.launch { pinListDevice(fragment, id, action) }
            }
            // The dialog colour falls back to Color.BLACK if parsing the hex string throws.
            2 -> {
                // 修改设备
                TeenageLockHelper.showEditDialog(
                    fragment.requireActivity(),
                    DeviceRenameCallback(fragment, presetId, previousPreset, 2),
                    try { "#0479FF".toColorInt() } catch (e: Exception) { Color.BLACK }
                )
            }
            else -> {
                // 确定删除此设备？
                TeenageLockHelper.showGeneralDialog(
                    fragment.requireActivity(),
                    "是否确认删除此设备？",
                    DeviceActionLambda(fragment, presetId, 1),
                    "删除设备",
                    null, null,
                    try { "#0479FF".toColorInt() } catch (e: Exception) { Color.BLACK },
                    false, 0x168
                )
            }
        }
    }

    override fun invoke(presetId: DeviceBean, previousPreset: Int) {
        handleItemAction(presetId, previousPreset)
    }

}
