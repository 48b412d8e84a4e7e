package app.ui

import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun vipPriceLoadLambda(activity: VipActivity) {
    // collectLatest cancels a price update still running for an older user info value.
    VipActivity.getViewModel(activity).userInfoFlow.collectLatest(VipPriceUpdate(activity))
}
