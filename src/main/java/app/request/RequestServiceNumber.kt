package app.request

import app.account.ResponseIdentity
import app.account.serviceNumber
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域执行服务号请求，并返回其结果。
 */
suspend fun requestServiceNumber(viewModel: RequestViewModel): Any? {
    // Needs nothing but the view model. The result is execute's untyped value, so callers must
    // check what came back.
    val repository = viewModel.repository()
    // Run the job in the repository's own request scope, tagged ResponseIdentity.SERVICE_NUMBER;
    // keep the tag paired with this job.
    return ApiRequestHandler.execute(repository.requestScope(), { repository.serviceNumber() },
        mapper = ResponseIdentity.SERVICE_NUMBER)
}
