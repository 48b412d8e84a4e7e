/*
 * Plays one device's remote video in a TRTC room named by the device's device_no. initView reads
 * the DeviceBean from the "data" extra that start puts there, shows a title, starts a clock on the
 * IO dispatcher, enters the room, wires the buttons and registers a room listener. onBackPressed
 * only stops the remote views, mutes the device's audio and asks TrtcManager to exit. Closing is
 * left to the callback passed to exit, and backPressed lets callbacks reach the superclass's back
 * handling. onPause runs the same exit path, so leaving the screen in any way ends the session.
 */
package com.jalmelin.monitor.ui.main

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import uicallbacks.PayClickLambda
import app.trtc.ActivityTracker
import app.trtc.PlayView
import app.trtc.TrtcManager
import app.ui.ClockUpdater
import app.ui.PlayCameraDialogJob
import app.ui.PlayCallbackLambda
import app.ui.PlayClickLambda
import app.ui.TrtcRoomListener
import app.util.AppUtils
import app.util.ViewExt
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.databinding.ActivityPlayBinding
import com.jalmelin.monitor.ui.BaseActivity
import com.whzm.monitor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayActivity : BaseActivity<ActivityPlayBinding>(), PlayView {
    @JvmField var deviceBean: DeviceBean? = null
    var isFirstLoad = true

    /** Set once the room is entered ("初始化成功"): until then mute and leave are refused. */
    @JvmField var roomEntered = false

    /** Set by the first remote video frame; it ends the 15 s wait. */
    @JvmField var firstFrameReceived = false

    /**
     * One instance is kept so that onDestroy removes the same listener that initView added.
     */
    val trtcListener = TrtcRoomListener(this, 1)

    /**
     * With no quota left, it toasts, starts the exit path and then opens VipActivity. The VIP
     * screen is still started, because onBackPressed here only asks the room to exit.
     */
    override fun onQuotaChecked(hasQuota: Boolean) {
        if (!hasQuota) {
            AppUtils.showToast(this, "流量已用完，请购买流量")
            onBackPressed()
            VipActivity.start(this)
        }
    }

    var isClosing = false
    var isFirstLoading = false

    override fun getLayoutId(): Int = R.layout.activity_play

    override fun onPlayInitialized() {
    }

    @JvmField var isAutoPlay = true

    override fun initView() {
        AppUtils.showToast(this, "开始初始化")
        ActivityTracker.register(this)

        val binding = getViewBinding()

        deviceBean = intent.getSerializableExtra("data") as DeviceBean
        // The title falls back from name to device_no, then to "-". For example, an empty name
        // with device_no "A1" shows "A1", and both empty shows "-".
        var deviceName = deviceBean?.name ?: ""
        if (deviceName.isEmpty()) {
            deviceName = deviceBean?.device_no ?: ""
            if (deviceName.isEmpty()) {
                deviceName = "-"
            }
        }
        binding.mustTitleTv.text = deviceName

        // The clock runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = { ClockUpdater(binding).run() })

        // The room cannot be entered without a device number. In that case the screen toasts and
        // runs the exit path without entering.
        var devNo = deviceBean?.device_no ?: ""
        if (devNo.isNotEmpty()) {
            TrtcManager.enter(deviceBean?.device_no ?: "", PlayCallbackLambda(this, 0))
        } else {
            AppUtils.showToast(this, "初始化失败")
            onBackPressed()
        }

        ViewExt.setSafeClick(binding.mustBackAny, PlayClickLambda(this, 0))

        ViewExt.setSafeClick(binding.mustMuteTv, PayClickLambda(4, this, binding))

        ViewExt.setSafeClick(binding.mustCloseAny, PlayClickLambda(this, 1))

        TrtcManager.addTrtcListener(trtcListener)
    }

    override fun isTransparentStatusBar(): Boolean = false

    override fun onDataLoaded() {}

    override fun loadData() {}

    /**
     * Stops the picture and the sound at once, before the asynchronous room exit completes.
     */
    override fun onBackPressed() {
        TrtcManager.trtcCloud?.stopAllRemoteView()
        TrtcManager.trtcCloud?.muteRemoteAudio(deviceBean?.device_no ?: "", true)
        // 退出房间，页面的关闭交给回调处理
        TrtcManager.exit(PlayCallbackLambda(this, 2))
    }

    override fun onDestroy() {
        TrtcManager.removeTrtcListener(trtcListener)
        ActivityTracker.unregister(this)
        super.onDestroy()
    }

    /**
     * Leaving the foreground also exits the room, so playback never continues in the background.
     */
    override fun onPause() {
        onBackPressed()
        super.onPause()
    }

    // 供回调调用父类的返回处理
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun backPressed(activity: PlayActivity) {
            // The only route to the superclass's back handling, which the override above never
            // calls.
            activity.superOnBackPressed()
        }

        /** Watches [device]. */
        @JvmStatic
        fun start(context: Context, device: DeviceBean?) {
            context.startActivity(Intent(context, PlayActivity::class.java).putExtra("data", device))
        }

        /** After the 15 s wait without the camera's picture: leaves and says the camera is not on. */
        @JvmStatic
        fun showCameraOffDialog(activity: PlayActivity) {
            // Calls the job's body directly on the caller's thread rather than launching it in a
            // scope.
            PlayCameraDialogJob(activity, null).invokeSuspend(Unit)
        }
    }
}
