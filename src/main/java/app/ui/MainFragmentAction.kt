/*
 * Maps an index to one UI step on a MainFragment: opening the scan or play screen, refreshing
 * content, hiding the ad frame, or starting MainFragmentHandler requests through
 * fragment.launchRequest. Index 10 first sets up the shared TRTC cloud held in TrtcManager and
 * then starts its request. Indexes outside 0 to 10 fall back to hiding the ad frame, the same as
 * index 9.
 */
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
    private val fragment: MainFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1 -> {
                ScanActivity.start(fragment.requireContext())
            }
            2 -> {
                // Refreshes content and then posts a DeviceEvent built with no arguments, unlike
                // pinHomeDevice, whose event carries the pinned device.
                fragment.launchRequest(ArrayListChecker)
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
                PlayActivity.start(fragment.requireContext(), null)
            }
            6 -> {
                // Indexes 6, 7 and 8 launch MainFragmentHandler with 12, 13 and 14 in turn.
                fragment.launchRequest(MainFragmentHandler(fragment, 12))
            }
            7 -> {
                fragment.launchRequest(MainFragmentHandler(fragment, 13))
            }
            8 -> {
                fragment.launchRequest(MainFragmentHandler(fragment, 14))
            }
            9 -> {
                with(fragment.binding) {
                    mustAdFl.visibility = View.GONE
                }
            }
            10 -> {
                val activity = fragment.requireActivity()
                // The TRTC cloud is set up only once.
                if (!TrtcManager.autoStart) {
                    // sharedInstance returns a process-wide instance, and the listener is attached
                    // before autoStart is set. A later call with index 10 therefore skips this
                    // block and reuses TrtcManager.trtcCloud.
                    TrtcManager.trtcCloud = TRTCCloud.sharedInstance(activity).apply {
                        this.setListener(RoomListener(0))
                    }
                    TrtcManager.autoStart = true
                }
                fragment.launchRequest(MainFragmentHandler(fragment, 16))
            }
            else -> {
                // Any index outside 0 to 10 ends here and hides the ad frame, the same as index 9.
                with(fragment.binding) {
                    mustAdFl.visibility = View.GONE
                }
            }
        }
    }

}
