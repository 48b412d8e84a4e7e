package app.request

import app.account.ResponseIdentity
import app.account.sdkParams
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * businessId must be non-null by the time the request lambda runs, or the !! there throws. The
 * scope argument is never used.
 */
class SdkParamsLaunch(private var model: RequestViewModel, private var businessId:String?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Runs SdkParamsSuspend for this business id without a handler, tagging the result as
        // ResponseIdentity.SDK_PARAMS.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.sdkParams(businessId!!) },
            null,
            ResponseIdentity.SDK_PARAMS
        )
    }
}
