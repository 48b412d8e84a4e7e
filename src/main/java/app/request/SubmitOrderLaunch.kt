package app.request

import app.account.deviceList
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class SubmitOrderLaunch(private var model: RequestViewModel, private var orderNo:String?, private var payType:String?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Sends the order number and pay type through DeviceListSuspend without a handler, tagging
        // the result deviceListResponse.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.deviceList(orderNo!!, payType!!) },
            null,
            ResponseIdentity.DEVICE_LIST
        )
    }
}
