/*
 * Handles clicks on ScanActivity by index: 0 closes the screen, 1 opens the gallery once storage
 * access is granted, and any other index opens the help info page. When access is missing, index 1
 * shows a tips dialog that cannot be cancelled. It then hands the dialog, together with the
 * granted and denied actions, to ScanPermissionCallback, which receives the permission result.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalmelin.monitor.ui.main.HelpActivity
import com.jalmelin.monitor.ui.main.ScanActivity
import com.whzm.monitor.R
import app.dialog.AppDialog

/**
 * The click listener for ScanActivity.
 */
internal class ScanActivityClickListener(
    private val activity: ScanActivity,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // The grant is checked on the application context; if it is already granted, the
                // gallery opens at once with no dialog and no request.
                if (ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    ScanActivity.openGallery(activity)
                } else {
                    // ScanActivityAction with 0 is the action for a granted permission, and
                    // ActionRunner.ZERO is the action for a denied one; both go to the callback
                    // below.
                    val onGranted = ScanActivityAction(activity, 0)
                    val onDenied = ActionRunner.ZERO
                    // Explains the storage permission while the system request is shown.
                    val tipsDialog = AppDialog(activity)
                    val tipsView = LayoutInflater.from(activity).inflate(R.layout.dialog_top_permission_tips, null)
                    val nameTv = tipsView.findViewById<TextView>(R.id.must_permission_name_tv)
                    val descTv = tipsView.findViewById<TextView>(R.id.must_permission_desc_tv)
                    nameTv?.text = "存储权限使用说明："
                    descTv?.text = "获取存储权限是为了获取相册和文件中的图片用于扫一扫"
                    // Neither the back key nor a touch outside closes the dialog, so closing it is
                    // left to code that holds a reference to it, such as the callback given it
                    // below.
                    tipsDialog.setCancelable(false)
                    tipsDialog.setCanceledOnTouchOutside(false)
                    tipsDialog.setContentView(tipsView)
                    tipsDialog.show()
                    // The request is made right after show(), so the explanation is on screen
                    // while the system prompt appears; the trailing 1 is passed unchanged to
                    // ScanPermissionCallback.
                    XXPermissions.with(activity).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(ScanPermissionCallback(tipsDialog, onGranted, onDenied, activity, 1))
                }
            }
            else -> {
                HelpActivity.Companion.openInfoPage(activity)
            }
        }
    }

}
