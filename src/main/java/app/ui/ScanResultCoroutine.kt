/*
 * Handles a scanned result by running AddDeviceLaunch with the request view model on the IO
 * dispatcher. It then switches to the main thread and hands the response to AddDeviceJob on
 * Success or to ScanDelayJob on Failure.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.AddDeviceLaunch
import com.jalmelin.monitor.ui.main.ScanActivity
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanResultCoroutine(val activity: ScanActivity, val result: String, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val vm = activity.viewModel.value as RequestViewModel
    val response = withContext(
        Dispatchers.IO) {
        AddDeviceLaunch(vm, result).invoke(this)
    }

    // 回到主线程处理结果
    if (response is Success<*>) {
        withContext(
            Dispatchers.Main) {
            AddDeviceJob(activity, response, null).invoke(this, null) }
    } else if (response is Failure) {
        withContext(
            Dispatchers.Main) {
            ScanDelayJob(activity, response, null).invoke(this, null) }
    }
}
}
