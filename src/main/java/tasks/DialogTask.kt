package tasks

import android.view.LayoutInflater
import android.view.View
import app.ad.core.AdManager
import app.dialog.AppDialog
import app.netcheck.PrivacyDialogs
import app.permission.PermissionResultAction
import com.jalmelin.monitor.ui.main.MainActivity
import com.jalmelin.monitor.ui.main.VipActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.whzm.monitor.R
import request.PermissionCallback
import uicallbacks.PayClickLambda

/**
 * A start-up dialog on the main screen. Kind 1: the VIP offer (dialog_vip), shown once, only to
 * non-VIP users: 开通会员 opens VipActivity, 知道了 supports the app with an ad (toast 支持成功),
 * the close icon just closes. Kind 0: the privacy dialog while consent is missing; agreeing stores
 * the consent, declining closes the app. The chain goes on when the dialog is closed.
 */
class DialogTask(
    private val activity: MainActivity,
    private val runner: TaskRunner,
    private val kind: Int,
) : Task {

    /** MainActivity checked the conditions when it built the chain. */
    override fun isEnabled(): Boolean = true

    override fun run(chain: TaskChain) {
        if (kind == 1) {
            val dialog = AppDialog(activity)
            val root = LayoutInflater.from(activity).inflate(R.layout.dialog_vip, null)
            dialog.setContentView(root)
            val dismiss: () -> Unit = { dialog.dismiss() }
            // The !! throws if dialog_vip lacks this id; the same holds for the other two views.
            root.findViewById<View>(R.id.must_go_vip_any)!!.setOnClickListener {
                // Dismissing runs the dismiss listener, so the chain goes on right away, not after
                // the VIP page.
                dialog.dismiss()
                VipActivity.start(activity)
            }
            root.findViewById<View>(R.id.must_ok_any)!!.setOnClickListener {
                // The success path hands code 200 to the same handler that receives the failure
                // result.
                val onPayResult = PayClickLambda(3, dismiss, activity)
                AdManager.checkSwitch(activity, { onPayResult(200) }, onPayResult)
            }
            root.findViewById<View>(R.id.must_close_any)!!.setOnClickListener { dialog.dismiss() }
            // The chain goes on only from here, so every way of closing the dialog moves it on
            // once.
            dialog.setOnDismissListener { chain.next() }
            // Marked before show, so the offer counts as shown even if the dialog never closes
            // normally.
            AdLocalCache.INSTANCE.vipDialogShowed = true
            dialog.show()
        } else {
            val result = object : PermissionCallback {
                override fun onGranted(result: Any?) {
                    // Consent is stored before the chain goes on, so later steps already see it.
                    AdLocalCache.INSTANCE.isPrivacyAgree = true
                    chain.next()
                }

                override fun onDenied() {
                    // Declining never calls chain.next(), so the rest of the chain and onFinished
                    // never run.
                    activity.finish()
                }
            }
            PrivacyDialogs.showPrivacyDialog(activity, false, PermissionResultAction(result, 0), PermissionResultAction(result, 1))
        }
    }
}
