/*
 * Loads SDK parameters for the cached business id on IO, then continues on the main thread. A
 * Success result is cast to GetSdkParamsResponse and sent, with the same business id and the
 * callback, to LoginSdkInitJob. A Failure goes to MainMessageJob, and any other result is dropped.
 */
package app.ui

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.jalmelin.monitor.ui.main.MainFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import app.network.Failure
import app.network.LoadResult
import app.network.Success
import com.ralterix.android.repository.network.api.model.GetSdkParamsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainConfigCoroutine(
	private val fragment: MainFragment,
	private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The id is read once, before switching threads, so the request and LoginSdkInitJob always
		// receive the same value even if the cache changes in between.
		val businessId: String = AdConfigCache.businessId
		val viewModel: RequestViewModel = fragment.viewModel.value as RequestViewModel
		val result: LoadResult<*> = withContext(Dispatchers.IO) {
			viewModel.getSdkParams(businessId)
		}
		if (result is Success<*>) {
			withContext(Dispatchers.Main, LoginSdkInitJob(businessId, result as LoadResult<GetSdkParamsResponse>, callback, null) as suspend CoroutineScope.() -> Any?)
		} else if (result is Failure) {
			withContext(Dispatchers.Main, MainMessageJob(fragment, result, null) as suspend CoroutineScope.() -> Any?)
		}
	}
}
