/*
 * One callback class serves several screens. Its kind selects the behaviour, and target and arg
 * hold the objects that behaviour casts them to. invoke is the entry point: click kinds forward
 * the View to onClick. Other kinds handle a status code, remove a Handler callback, release a
 * ScreenStarter, or fail a network Request under the Session lock. Each kind expects target and
 * arg of specific types, so a mismatched pairing fails with ClassCastException at the first cast.
 */
package uicallbacks

import android.content.pm.PackageManager

import android.content.Context

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.jalmelin.monitor.databinding.ActivityFeedbackBinding
import com.jalmelin.monitor.databinding.ActivityMainBinding
import com.jalmelin.monitor.databinding.ActivityPlayBinding
import com.jalmelin.monitor.databinding.ActivityScanBinding
import com.jalmelin.monitor.databinding.ActivityVipBinding
import com.jalmelin.monitor.databinding.DialogCanPayVipBinding
import com.jalmelin.monitor.ui.main.FeedbackActivity
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.MainActivity
import com.jalmelin.monitor.ui.main.PlayActivity
import com.jalmelin.monitor.ui.main.ScanActivity
import com.jalmelin.monitor.ui.main.VipActivity
import app.camera.CameraFlashHelper
import app.camera.TaskDispatcher
import app.util.AppUtils
import app.netcheck.TeenageLockHelper
import app.trtc.TrtcManager
import app.ui2.DispatchAction
import app.netcheck.UserSession
import android.os.Handler as MainHandler
import app.ui.ScreenStarter
import net.Request
import net.Session

/**
 * Kinds 3, 8 and 9 are handled only in invoke. Any kind that invoke does not list reaches its
 * Session branch.
 */
class PayClickLambda(val kind: Int, val target: Any?, val arg: Any?) : (Any?) -> Unit {

    fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The keyboard is hidden before any toast appears.
                val service = view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                service.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                val binding = target as ActivityFeedbackBinding
                val content = binding.contentEdit.text.toString()
                binding.contactEdit.text.toString()
                // An empty problem description keeps the screen open; any other input closes the
                // activity.
                if (content.isEmpty()) {
                    AppUtils.showToast(arg as FeedbackActivity, "请描述您遇到的问题！")
                } else {
                    val feedbackActivity = arg as FeedbackActivity
                    AppUtils.showToast(feedbackActivity, "提交成功")
                    feedbackActivity.finish()
                }
            }
            2 -> {
                // Hides the mustVipAny view and records the check on the activity through
                // vipChecked.
                val binding = target as ActivityMainBinding
                binding.mustVipAny.setVisibility(View.GONE)
                val mainActivity = arg as MainActivity
                mainActivity.vipChecked = true
            }
            4 -> {
                val playActivity = target as PlayActivity
                // Toggling is refused until roomEntered is set.
                if (!playActivity.roomEntered) {
                    AppUtils.showToast(playActivity, "请等待初始化结束")
                } else {
                    val wasFirstLoad = playActivity.isFirstLoad
                    playActivity.isFirstLoad = !wasFirstLoad
                    // the button shows the state from before the toggle
                    val binding = arg as ActivityPlayBinding
                    binding.mustMuteTv.setSelected(wasFirstLoad)
                    // The new isFirstLoad value is the mute flag. For example, false becomes true,
                    // the button is deselected and remote audio is muted. A null trtcCloud skips
                    // the call. A missing deviceBean or device_no passes an empty string as the
                    // user id.
                    TrtcManager.trtcCloud?.muteRemoteAudio(
                        playActivity.deviceBean?.device_no ?: "",
                        playActivity.isFirstLoad
                    )
                }
            }
            5 -> {
                val scanActivity = target as ScanActivity
                val binding = arg as ActivityScanBinding
                if (scanActivity.flashOn) {
                    // turn the flashlight off only while previewing on a device that has one
                    val preview = binding.zxingView.preview
                    if (preview.isPreviewing() &&
                        preview.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                    ) {
                        CameraFlashHelper.setTorch(false, preview.camera)
                    }
                } else {
                    val zxingView = binding.zxingView
                    // Turning the flash on is delegated to TaskDispatcher code 0. It is posted at
                    // once if the preview is running, and otherwise after 500 ms.
                    zxingView.postDelayed(TaskDispatcher(zxingView, 0), if (zxingView.preview.isPreviewing()) 0L else 500L)
                }
                // flashOn flips on both paths, even when the torch call was skipped, and the
                // button's selected state mirrors it.
                scanActivity.flashOn = !scanActivity.flashOn
                binding.flashButton.setSelected(scanActivity.flashOn)
            }
            6 -> {
                val userSession = UserSession.userInfo
                // A missing or logged-out user is sent to login before any purchase logic runs.
                if (userSession == null || !userSession.isLogin()) {
                    LoginActivity.start(target as VipActivity)
                } else {
                    val binding = arg as ActivityVipBinding
                    val vipActivity = target as VipActivity
                    // The purchase proceeds only when the privacy checkbox is selected. Otherwise
                    // the privacy dialog opens with a DispatchAction of kind 7 that carries the
                    // binding and the activity.
                    if (binding.mustPrivacyIv.isSelected) {
                        VipActivity.handleVipBean(vipActivity, vipActivity.vipAdapter.getSelectedItem())
                    } else {
                        TeenageLockHelper.showPrivacyDialog(vipActivity, DispatchAction(7, binding, vipActivity), true)
                    }
                }
            }
            else -> {
                // every path here ends in a NullPointerException
                val userSession = UserSession.userInfo
                if (userSession == null || !userSession.isLogin()) {
                    androidx.activity.a_2.C(target)
                    throw NullPointerException()
                }
                if ((arg as DialogCanPayVipBinding).privacyIconView.isSelected) {
                    androidx.activity.a_2.C(target)
                    throw NullPointerException()
                }
                androidx.activity.a_2.C(target)
                throw NullPointerException()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            // Click kinds expect value to be the clicked View.
            1, 2, 4, 5, 6, 7 -> onClick(value as View)
            3 -> {
                // value is a status code: only 200 runs the success callback held in target and
                // then shows the toast; any other code does nothing.
                if ((value as Number).toInt() == 200) {
                    val success = target as () -> Unit
                    success.invoke()
                    val mainActivity = arg as MainActivity
                    AppUtils.showToast(mainActivity, "支持成功")
                }
            }
            8 -> {
                // Cancels pending posts of the Runnable in arg on the Handler in target; value is
                // ignored.
                val mainHandler = target as MainHandler
                val runnable = arg as Runnable
                mainHandler.removeCallbacks(runnable)
            }
            9 -> {
                val state = target as ScreenStarter
                // value is ignored; arg is passed to release unchanged.
                state.release(arg)
            }
            else -> {
                // value is the IOException that ended the request
                val session = target as Session
                val request = arg as Request
                // The request is failed while holding the session's monitor, so it cannot
                // interleave with other code synchronized on the same Session.
                synchronized(session) { request.fail() }
            }
        }
    }
}
