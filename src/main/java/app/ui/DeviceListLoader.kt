/*
 * Loads the device list for a DeviceFragment. The request runs on the IO dispatcher, then the
 * outcome is handed over on the main dispatcher, either to DeviceDataCoroutine with the response
 * or to DeviceListShowJob, and both receive the same callback.
 */
package app.ui

import app.network.Failure
import app.network.Success
import app.request.DeviceListLaunch
import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.ralterix.android.repository.network.api.model.GetDeviceListResponse
import app.network.LoadResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceListLoader(
    private val fragment: DeviceFragment,
    private val callback: Function1<Any?, Unit>,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val value = fragment.viewModel.value as RequestViewModel
        // The request is made with the fixed arguments "1" and "20". A result that is neither
        // Success nor Failure falls through both branches, and nothing is delivered.
        val result = withContext(Dispatchers.IO) { DeviceListLaunch(value, "1", "20").invoke(this) }
        // Results are delivered to the fragment on the main thread
        if (result is Success<*>) {
            withContext(Dispatchers.Main) { DeviceDataCoroutine(result as LoadResult<GetDeviceListResponse>, callback, fragment, null).invokeSuspend(Unit) }
        } else if (result is Failure) {
            withContext(Dispatchers.Main) { DeviceListShowJob(fragment, null, callback).invokeSuspend(Unit) }
        }
    }
}
