/*
 * One-argument callback whose integer kind decides how the received value is treated. Kind 0 reads
 * a result code and opens scanning only on 200. Kinds 4 and 5 take a clicked View. Every other
 * kind takes a list and gives it to the fragment's adapter.
 */
package app.ui

import android.view.View
import app.netcheck.UserSession
import com.jalmelin.monitor.ui.adapter.BaseListAdAdapter
import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.ScanActivity
import com.jalmelin.monitor.ui.main.VipActivity
import kotlin.jvm.internal.Lambda

class DeviceFragmentHandler(
    private val fragment: DeviceFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { if (arg as Int == 200) ScanActivity.start(fragment.requireContext()) }
            1, 2, 3, 6 -> updateAdList(arg as ArrayList<*>)
            4, 5 -> onVipClick(arg as View)
            else -> updateAdList(arg as ArrayList<*>)
        }
    }
    fun onVipClick(view: View) = when (kind) {
        // Kind 4 sends logged-in users to the VIP page and everyone else to login. Kind 5 defers
        // to the fragment's own login check.
        4 -> if(UserSession.userInfo?.isLogin() == true) VipActivity.start(fragment.requireActivity()) else LoginActivity.start(fragment.requireActivity())
        else -> DeviceFragment.checkLoginAndProceed(fragment)
    }
    fun updateAdList(list: ArrayList<*>) {
        when (kind) {
            // Both branches do the same thing, and a null adapter leaves the list unapplied.
            1, 2, 3, 6 -> fragment.adapter?.let { BaseListAdAdapter.setData(it, list as List<Any>) }
            else -> fragment.adapter?.let { BaseListAdAdapter.setData(it, list as List<Any>) }
        }
    }
}
