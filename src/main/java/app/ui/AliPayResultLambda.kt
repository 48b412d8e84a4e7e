/*
 * Runs VipActivityCoroutine for the given activity on the IO dispatcher and suspends until it
 * finishes.
 */
package app.ui

import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AliPayResultLambda(activity: VipActivity) {
    withContext(Dispatchers.IO) {

        VipActivityCoroutine(activity)
    }
}
