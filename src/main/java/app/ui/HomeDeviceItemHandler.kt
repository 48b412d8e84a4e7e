/*
 * Builds the per-item actions for the device list on MainFragment, chosen by kind. Kind 0 opens a
 * manage dialog whose buttons rename or delete the device, and kind 1 asks for confirmation before
 * deleting. Any other kind checks remaining traffic and the device limit before requesting camera
 * permission to play. Every final step goes to DeviceMenuAction with a numeric code, or to
 * DeviceRenameCallback with the new name, so this class only wires the dialogs and guards.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.main.VipActivity
import com.whzm.monitor.R
import app.dialog.AppDialog
import app.netcheck.DialogButtonClick
import app.netcheck.DismissDialogListener
import app.netcheck.NonEmptyInputConfirm
import app.netcheck.TeenageLockHelper
import app.trtc.ActivityTracker
import app.trtc.TrtcManager
import app.util.AppUtils
import app.util.ViewExt

class HomeDeviceItemHandler(
    private val fragment: MainFragment,
    private val kind: Int,
) : (DeviceBean, Int) -> Unit {

    fun handleAction(device: DeviceBean, position: Int) {
        when (kind) {
            0 -> {
                // requireActivity throws if the fragment is not attached, so this runs only while
                // the fragment has a host activity.
                val activity = fragment.requireActivity()

                // 创建弹窗
                val dialog = AppDialog(activity)

                // 加载布局
                val view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_device_manager, null)

                // 绑定控件
                val close_btn = view.findViewById<View>(R.id.iv_close)
                // findViewById returns null when the layout has no view with that id, so each
                // wiring step below checks its view first.
                val content_et = view.findViewById<EditText>(R.id.must_content_et)
                val edit_count_tv = view.findViewById<TextView>(R.id.tv_count)
                val delete_btn = view.findViewById<ShapeTextView>(R.id.must_delete_tv)
                val confirm_btn = view.findViewById<ShapeTextView>(R.id.must_confirm_tv)

                // The watcher is attached before setText, so it also sees the initial device name
                // being filled in.
                if (content_et != null) {
                    content_et.addTextChangedListener(
                        LimitCounterWatcher(
                            edit_count_tv,
                            content_et
                        )
                    )
                }
                // 设置编辑框内容为原始名称
                content_et?.setText(device.name)

                // 设置按钮点击事件
                if (delete_btn != null) {
                    // The delete button passes DeviceMenuAction code 1, together with the dialog,
                    // to DialogButtonClick rather than deleting directly.
                    ViewExt.setThrottledClickListener(
                        delete_btn,
                        DialogButtonClick(DeviceMenuAction(fragment, device, 1), dialog, 1)
                    )
                }

                // 设置按钮点击事件
                if (confirm_btn != null) {
                    // The confirm button gives NonEmptyInputConfirm the possibly null content_et,
                    // a DeviceRenameCallback carrying the list position, the dialog and the
                    // activity.
                    ViewExt.setThrottledClickListener(
                        confirm_btn,
                        NonEmptyInputConfirm(content_et, DeviceRenameCallback(fragment, device, position, 0), dialog, activity, 0)
                    )
                }

                // 设置关闭按钮点击事件
                if (close_btn != null) {
                    // The close button only dismisses the dialog, and no device action is built
                    // for it.
                    ViewExt.setThrottledClickListener(
                        close_btn,
                        DismissDialogListener(dialog, 2)
                    )
                }


                // Back presses and outside touches cannot dismiss the dialog, which leaves its
                // buttons as the way to close it.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // 设置内容视图
                dialog.setContentView(view)
                // 显示弹窗
                if (!activity.isFinishing) {
                    // Showing a dialog on a finishing activity is skipped, because its window may
                    // already be going away.
                    dialog.show()
                }
            }
            1 -> {
                // Kind 1 only shows a confirmation dialog, and deletion runs through
                // DeviceMenuAction code 3 once the user confirms.
                TeenageLockHelper.showGeneralDialog(
                    fragment.requireActivity(),
                    "确定删除此摄像头吗？",
                    DeviceMenuAction(fragment, device, 3),
                    "删除提示",
                    "确定删除",
                    null, 0, false, 0x1c8
                )
            }
            else -> {
                // 检查流量是否用完
                if (!ActivityTracker.hasTraffic()) {
                    // With no traffic left, the toast is shown and VipActivity is opened instead
                    // of playing.
                    AppUtils.showToastFromFragment(fragment, "流量已用完，请购买流量")
                    VipActivity.start(fragment.requireContext())
                } else {
                    // 检查是否超出最大连接设备数
                    if (position >= ActivityTracker.maxDeviceCount()!!) {
                        // The check is >=, so a position equal to the maximum count is already
                        // refused.
                        AppUtils.showToastFromFragment(fragment, "可监控设备数不够")
                        return
                    }
                    // 请求摄像头权限
                    TrtcManager.requestCameraPermission(
                        fragment.requireActivity(),
                        DeviceMenuAction(fragment, device, 4)
                    )
                }
            }
        }
    }

    /**
     * Invoking the handler as a function only forwards to handleAction.
     */
    override fun invoke(presetId: DeviceBean, previousPreset: Int) {
        handleAction(presetId, previousPreset)
    }

}
