/*
 * Fills VipActivity's product list. The adapter is cleared, the list is fetched on the IO
 * dispatcher, and on Success it is shown and VipInfoFillJob runs on the main thread, while Failure
 * only shows a toast.
 */
package app.ui

import android.util.Log
import com.ralterix.android.repository.network.api.model.VipListBean
import com.ralterix.android.repository.network.api.model.VipListResponse
import com.jalmelin.monitor.ui.main.VipActivity
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import app.netcheck.UserSession
import app.network.Failure
import app.network.Success
import app.request.fetchVipList
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun vipLoadLambda(activity: VipActivity) {
    activity.vipAdapter.setList(ArrayList())
    val vm = activity.viewModel as RequestViewModel
    val result = withContext(
        Dispatchers.IO,
        { fetchVipList(vm) }
    )

    if (result is Success<*>) {
        val list = ArrayList<VipListBean>()
        // A null product list from the response becomes an empty list.
        list.addAll((result.data as VipListResponse).list ?: ArrayList<VipListBean>())
        Log.e("xgxxx-give", "get ${!(UserSession.userInfo?.is_give == 1)}")
        // 未赠送时插入一个 type 为 -1 的特殊项
        if (UserSession.userInfo?.is_give != 1) {
            // A missing user also counts as not given, so the -1 item is still added. It goes at
            // index 1, turning [a, b, c] into [a, -1, b, c], or it becomes the only item when the
            // list is empty.
            if (!list.isEmpty()) {
                list.add(1, VipListBean(id = -1))
            } else {
                list.add(VipListBean(id = -1))
            }
        }

        activity.vipAdapter.setList(list)

        withContext(Dispatchers.Main, { VipInfoFillJob(activity, null).invoke(this, null) })
    } else if (result is Failure) {
        AppUtils.showToast(activity, "商品获取失败")
    }
}
