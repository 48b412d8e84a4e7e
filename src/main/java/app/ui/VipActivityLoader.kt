/*
 * Fetches the payment config on the IO dispatcher. On success it runs VipFetchSuccessJob on the
 * main dispatcher, and on failure it shows the error's message as a toast.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.PaymentConfigLaunch
import app.util.AppUtils
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipActivityLoader(private val activity: VipActivity) {
    suspend fun run() {
        val model = VipActivity.requestViewModel(activity)
        val result = withContext(Dispatchers.IO) { PaymentConfigLaunch(model, 0)(this) }
        if (result is Success<*>) {
            withContext(Dispatchers.Main) { VipFetchSuccessJob(activity, null).invoke(this, null) }
        } else if (result is Failure) {
            // Any other result type is dropped without feedback.
            AppUtils.showToast(activity, result.error.message)
        }
    }
}
