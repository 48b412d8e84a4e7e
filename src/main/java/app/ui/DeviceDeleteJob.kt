/*
 * Deletes one device in the background, then reports the outcome on the main thread. The delete
 * request runs on IO. A Success result hands control, with the callback, to DeleteSuccessJob. A
 * Failure goes to DeviceMessageJob together with the failure, and any other result type produces
 * no UI update.
 */
package app.ui

import com.jalmelin.monitor.ui.main.DeviceFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import app.network.LoadResult
import app.network.Success
import app.network.Failure
import app.request.DeleteDeviceLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceDeleteJob(
	private val fragment: DeviceFragment,
	private val query: String,
	private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val viewModel: RequestViewModel = fragment.viewModel.value as RequestViewModel
		// The device id goes unchanged to the delete request on IO.
		val result: LoadResult<*> = withContext(Dispatchers.IO) {
			DeleteDeviceLaunch(viewModel, query).invoke(this) as LoadResult<*>
		}
		if (result is Success<*>) {
			// The callback is not run here; it is passed on to DeleteSuccessJob along with the
			// fragment.
			withContext(Dispatchers.Main) { DeleteSuccessJob(fragment, callback, null).invoke(this, null) }
		} else if (result is Failure) {
			withContext(
				Dispatchers.Main) {
				DeviceMessageJob(
					fragment,
					result, null
				).invoke(this, null)
			}
		}
	}
}
