package app.request

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 等待仓库中尚未完成的请求，并返回其结果。
 */
suspend fun awaitPendingRequests(viewModel: RequestViewModel) =
    viewModel.repository().awaitPending()
