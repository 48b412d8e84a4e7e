package app.ui

import com.jalmelin.monitor.ui.main.UserInfoFragment
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelAccountCoroutine(
	private val fragment: UserInfoFragment
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// The view model is read before switching to IO, so it is resolved on the calling thread.
		val viewModel: RequestViewModel = fragment.viewModel.value
		// The cancellation runs on IO and its return value is discarded. The coroutine suspends until
		// it returns.
		withContext(Dispatchers.IO) {
			viewModel.cancelAccount()
		}
	}
}
