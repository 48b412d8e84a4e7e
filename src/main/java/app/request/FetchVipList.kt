package app.request

import app.account.FetchVipListJob
import app.account.ResponseIdentity
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域获取 VIP 列表，并返回其结果。
 */
suspend fun fetchVipList(viewModel: RequestViewModel): Any? {
    // Unlike the device launches, this runs on requestScope rather than requestHandler and passes
    // no response handler.
    val repository = viewModel.repository()
    // Same pattern as the other requests: the repository scope runs FetchVipListJob, and
    // ResponseIdentity.VIP_LIST stays paired with it.
    return ApiRequestHandler.execute(repository.requestScope(), { FetchVipListJob(repository)() },
        mapper = ResponseIdentity.VIP_LIST)
}
