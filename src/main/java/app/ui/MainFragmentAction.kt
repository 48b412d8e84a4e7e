package app.ui

import android.view.View
import com.tencent.trtc.TRTCCloud
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.main.PlayActivity
import com.jalmelin.monitor.ui.main.ScanActivity
import event.DeviceEvent
import org.greenrobot.eventbus.EventBus
import app.trtc.RoomListener
import app.trtc.TrtcManager

/**
 * Actions run for MainFragment, picked by [index].
 */
internal class MainFragmentAction(
    private val f: MainFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Indexes 0 and 1 both open the scan screen.
            0, 1 -> {
                ScanActivity.start(f.requireContext())
            }
            2 -> {
                // The content refresh is launched before DeviceEvent is passed on, and the event
                // here carries no device.
                f.launchRequest(ArrayListChecker)
                EventBus.getDefault().post(DeviceEvent())
            }
            3 -> {
                // This action always fails with a NullPointerException.
                throw NullPointerException()
            }
            4 -> {
                // No action.
            }
            5 -> {
                PlayActivity.start(f.requireContext(), null)
            }
            6 -> {
                // Indexes 6, 7 and 8 launch MainFragmentTask with 12, 13 and 14 in turn.
                f.launchRequest(MainFragmentHandler(f, 12))
            }
            7 -> {
                f.launchRequest(MainFragmentHandler(f, 13))
            }
            8 -> {
                f.launchRequest(MainFragmentHandler(f, 14))
            }
            9 -> {
                with(f.binding) {
                    mustAdFl.visibility = View.GONE
                }
            }
            10 -> {
                val activity = f.requireActivity()
                // The TRTC cloud is set up only once.
                if (!TrtcManager.autoStart) {
                    TrtcManager.trtcCloud = TRTCCloud.sharedInstance(activity).apply {
                        this.setListener(RoomListener(0))
                    }
                    // This flag is set only after the cloud is stored, so later calls skip setup
                    // but still launch task 16.
                    TrtcManager.autoStart = true
                }
                f.launchRequest(MainFragmentHandler(f, 16))
            }
            else -> {
                // Any index outside 0 to 10 hides the ad frame, the same as index 9.
                with(f.binding) {
                    mustAdFl.visibility = View.GONE
                }
            }
        }
    }

}
