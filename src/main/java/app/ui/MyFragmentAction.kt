/*
 * Runs one fragment action chosen by kind, and also serves as the callback type handed to
 * TrtcManager, so results come back into this class. Kind 0 starts the preview, and kinds 1 and 2
 * toast a failure message. Kind 3 exits or enters the room depending on isStreaming. Kinds 4 and 6
 * leave the room, kinds 5 and 7 report an exit with code -1, and any other kind shows the
 * off-screen dialog.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import app.dialog.AppDialog
import app.netcheck.DismissDialogListener
import app.trtc.TrtcManager
import app.util.setThrottledClickListener
import app.util.showToast
import com.jalmelin.monitor.ui.main.MyFragment
import com.whzm.monitor.R

internal class MyFragmentAction(
    private val fragment: MyFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.startPreview()
            }

            1 -> {
                fragment.showToast("关闭失败")
            }

            2 -> {
                fragment.showToast("开启失败")
            }

            3 -> {
                // While streaming, exitRoom gets kind 1 as its callback; otherwise enterRoom gets
                // kind 2.
                if (fragment.isStreaming) {
                    TrtcManager.exitRoom(MyFragmentAction(fragment, 1))
                } else {
                    TrtcManager.enterRoom(MyFragmentAction(fragment, 2))
                }
            }

            4 -> {
                TrtcManager.leaveRoom(
                    MyFragmentAction(fragment, 6),
                    MyFragmentAction(fragment, 7)
                )
            }

            5 -> {
                fragment.cameraListener.onExitRoom(-1)
            }

            6 -> {
                // Kind 6 does the same as kind 4 and passes kinds 6 and 7 to leaveRoom.
                TrtcManager.leaveRoom(
                    MyFragmentAction(fragment, 6),
                    MyFragmentAction(fragment, 7)
                )
            }

            7 -> {
                fragment.cameraListener.onExitRoom(-1)
            }

            else -> {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val activity = fragment.requireActivity()
                val appDialog = AppDialog(activity)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_off_screen, null)
                val button = view.findViewById<View?>(R.id.must_close_any)

                // If the layout lacks the close id, back can still cancel the dialog because it is
                // cancelable.
                if (button != null) {
                    setThrottledClickListener(button, DismissDialogListener(appDialog, 6))
                }

                appDialog.setCancelable(true)
                appDialog.setCanceledOnTouchOutside(false)
                appDialog.setContentView(view)
                // Skipping show on a finishing activity avoids attaching a window to an activity
                // that is going away.
                if (!activity.isFinishing) {
                    appDialog.show()
                }
            }
        }
    }
}
