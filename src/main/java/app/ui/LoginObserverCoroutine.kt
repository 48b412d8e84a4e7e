/*
 * Collects the view model's wechatStateFlow and hands each state to LoginRequestCoroutine. Because
 * collectLatest is used, a handler still running is cancelled when a newer state arrives.
 */
package app.ui

import com.jalmelin.monitor.ui.main.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LoginObserverCoroutine(
	private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		LoginActivity.getViewModel(activity).wechatStateFlow.collectLatest(LoginRequestCoroutine(activity))
	}
}
