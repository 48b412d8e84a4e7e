package app.request

import app.account.ResponseIdentity
import app.account.sdkParams
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class ProductLaunch(private var model: RequestViewModel, private var orderNo:String?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Runs SdkParamsSuspend for this order number without a handler, tagging the result as
        // ResponseIdentity.SDK_PARAMS.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.sdkParams(orderNo!!) },
            null,
            ResponseIdentity.SDK_PARAMS
        )
    }
}
