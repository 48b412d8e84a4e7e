/*
 * No-argument action that has the helper's manager dismiss the helper's request.
 */
package app.ui

import app.pay.PaymentHelper

class DismissAction(
    private val controller: PaymentHelper
) : () -> Unit {
    override fun invoke() {
        controller.manager.dismiss(controller.request)
    }
}
