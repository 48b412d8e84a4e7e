/*
 * Callback and list-item listener for MainFragment whose kind picks the job. Click kinds open
 * help, scanning, ping or the VIP page. Result kinds open scanning on code 200. Kind 9 pins a
 * device. The remaining kinds replace the adapter's device list. Screens that need an account
 * route to login when UserSession reports no logged-in user.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.netcheck.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.android.repository.network.api.model.DeviceBean
import com.jalmelin.monitor.ui.main.HelpPagerActivity
import com.jalmelin.monitor.ui.main.LoginActivity
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.main.PingActivity
import com.jalmelin.monitor.ui.main.ScanActivity
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class MainFragmentHandler(
    private val fragment: MainFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit, OnItemClickListener {
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1, 2, 15 -> onClick(arg as View)
            5, 7 -> onResultCode(arg as Int)
            // Launched in lifecycleScope, so the suspend pin call is cancelled once the fragment's
            // lifecycle is destroyed.
            9 -> { fragment.lifecycleScope.launch { pinHomeDevice(fragment, arg as DeviceBean) } }
            12, 13, 14, 16, 17, 18 -> updateList(arg as ArrayList<*>)
            else -> updateList(arg as ArrayList<*>)
        }
    }
    /** A row click: the placeholder add card opens the add path of kind 1 (the "add" button). */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item is cast to DeviceBean, and only rows flagged isAdd react, through this
        // handler's onClick.
        if ((adapter.getItem(position) as DeviceBean).isAdd) onClick(view)
    }
    fun onClick(view: View) = when (kind) {
        0 -> fragment.startActivity(Intent(fragment.activity, HelpPagerActivity::class.java))
        // Kind 1 adds a device: it opens scanning when logged in and login otherwise. A null
        // userInfo counts as logged out.
        1 -> if (UserSession.userInfo?.isLogin() == true)  ScanActivity.start(fragment.requireContext()) else LoginActivity.start(fragment.requireContext())
        2 -> fragment.startActivity(Intent(fragment.activity, PingActivity::class.java))
        else -> if (UserSession.userInfo?.isLogin() == true) VipActivity.start(fragment.requireActivity()) else LoginActivity.start(fragment.requireContext())
    }
    fun onResultCode(code: Int) = when (kind) {
        // Any code other than 200 does nothing, and both branches behave alike.
        5 -> if(code == 200) ScanActivity.start(fragment.requireContext()) else Unit
        else -> if(code == 200) ScanActivity.start(fragment.requireContext()) else Unit
    }
    fun updateList(list: ArrayList<*>) = when (kind) {
        // setList replaces the adapter's whole list with the given one rather than appending.
        12, 13, 14, 16, 17, 18 -> fragment.adapter.setList(list as List<DeviceBean>)
        else -> fragment.adapter.setList(list as List<DeviceBean>)
    }
}
