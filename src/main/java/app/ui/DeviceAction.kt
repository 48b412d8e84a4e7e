/*
 * Zero-argument callback for DeviceFragment: kind 0 opens scanning, kind 1 runs the fragment's
 * login check, and any other kind waits for ready data.
 */
package app.ui

import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.main.ScanActivity
import kotlin.jvm.internal.Lambda

class DeviceAction(
    private val fragment: DeviceFragment,
    private val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = dispatch()
    private fun dispatch() = when (kind) {
        0 -> ScanActivity.start(fragment.requireContext())
        1 -> DeviceFragment.checkLoginAndProceed(fragment)
        // Kind 2 and every higher kind hand the ready data to a handler of kind 2 or 3, and both
        // of those feed it to the adapter.
        2 -> fragment.runWhenDataReady(DeviceFragmentHandler(fragment,2))
        else -> fragment.runWhenDataReady(DeviceFragmentHandler(fragment,3))
    }
}
