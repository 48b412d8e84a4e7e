/*
 * Binds each user-info value from the VIP view model through VipUserInfoBinder and cancels a stale
 * bind when a newer value arrives.
 */
package app.ui

import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun vipPriceLoadLambda(activity: VipActivity) {
    VipActivity.requestViewModel(activity).userInfoFlow.collectLatest { VipUserInfoBinder(activity, null).invoke(it, null) }
}
