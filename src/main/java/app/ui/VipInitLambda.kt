/*
 * Passes each VIP view-model event to vipEventCoroutine and drops unfinished handling when a newer
 * event arrives.
 */
package app.ui

import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun vipInitLambda(activity: VipActivity) {
    VipActivity.requestViewModel(activity).eventFlow.collectLatest { vipEventCoroutine(it, activity) }
}
