/*
 * Handles the choice from a MainActivity prompt: true opens VipActivity, and false starts payment
 * by having AdManager check a switch with two callbacks.
 */
package app.ui

import com.jalmelin.monitor.ui.main.MainActivity
import com.jalmelin.monitor.ui.main.VipActivity
import uicallbacks.PayClickLambda
import app.ad.core.AdManager
import app.ad.core.SwitchedAction
import app.pay.PaymentHelper
import app.pay.PaymentResultCallback

/**
 * @param activity MainActivity
 * @param paymentHelper 支付助手
 */
class PrivacyPrompt(
    private val activity: MainActivity,
    private val paymentHelper: PaymentHelper
) : (Boolean, () -> Unit) -> Unit {
    override fun invoke(kind: Boolean, dismiss: () -> Unit) {
        when (kind) {
            true -> VipActivity.start(activity)
            else -> {
                // A single PayClickLambda, built with code 3, dismiss and the activity, is shared
                // by both SwitchedAction and PaymentResultCallback, so either path reaches the
                // same handler.
                val onPayResult = PayClickLambda(3, dismiss, activity)
                val p = paymentHelper
                AdManager.checkSwitch(p.manager.owner, SwitchedAction(2, onPayResult, p.manager, p.request), PaymentResultCallback(onPayResult, p.manager, p.request))
            }
        }
    }
}
