/*
 * Asks the account repository for payment configuration inside the activity's lifecycle scope. On
 * success it runs the callback on the main thread; on failure it shows the error message as a
 * toast. Mode 0 requests type 1; any other mode requests type 0.
 */
package app.netcheck

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.network.Failure
import app.network.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LifecycleLaunchAction(
    private val activity: FragmentActivity,
    private val callback: () -> Unit,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> launchFlow(1)
            else -> launchFlow(0)
        }
    }

    // Requests on the IO dispatcher and handles the result on the main thread
    private fun launchFlow(type: Int) {
        // Because the coroutine is tied to lifecycleScope, it is cancelled when the activity is
        // destroyed, and the callback or toast then never runs.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The repository is the cast value of LoginGate's lazy instance; any result that is
            // neither Success nor Failure is ignored.
            when (val result = (LoginGate.instanceLazy.value as AccountRepository).paymentConfig(type)) {
                is Success<*> -> withContext(Dispatchers.Main) {
                    callback()
                }
                is Failure -> withContext(Dispatchers.Main) {
                    Toast.makeText(activity, result.error.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
