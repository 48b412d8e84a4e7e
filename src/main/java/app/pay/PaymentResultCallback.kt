package app.pay

import app.ad.task.AdTask
import app.ad.task.AdTaskManager

/** The ad's result: handed to onPayResult, then the step is done (200) or dropped (any other code). */
class PaymentResultCallback(
    private val onPayResult: (Int) -> Unit,
    private val manager: AdTaskManager,
    private val request: AdTask,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // onPayResult runs first, so it sees the code before the step ends.
        onPayResult(code)
        // Only 200 completes the step; every other code dismisses it.
        if (code == 200) manager.complete(request) else manager.dismiss(request)
    }
}
