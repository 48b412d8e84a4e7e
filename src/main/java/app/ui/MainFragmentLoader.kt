/*
 * Loads the device list on the IO dispatcher and hands the outcome to the fragment on the main
 * thread. DeviceListLaunch runs with the strings "1" and "20"; a Success goes to ShowListCoroutine
 * together with the result, a Failure goes to ShowErrorCoroutine without it, and both receive the
 * same onResult callback.
 */
package app.ui

import app.network.Failure
import app.network.LoadResult
import app.network.Success
import app.request.DeviceListLaunch
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainFragmentLoader(
    private val fragment: MainFragment,
    private val onResult: (LoadResult<*>) -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke only forwards to load, so the scope argument plays no part.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        when (val result = withContext(Dispatchers.IO) {
            DeviceListLaunch(fragment.viewModel.value as RequestViewModel, "1", "20").invoke(this)
        }) {
            is Success<*> -> withContext(Dispatchers.Main) {
                ShowListCoroutine(result, fragment, onResult, null).invoke(this, null)
            }
            is Failure -> withContext(Dispatchers.Main) {
                ShowErrorCoroutine(fragment, onResult, null).invoke(this, null)
            }
        }
    }
}
