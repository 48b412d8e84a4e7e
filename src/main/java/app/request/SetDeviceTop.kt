package app.request

import app.account.ResponseIdentity
import app.account.SetDeviceTopCoroutine
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域置顶设备，并返回其结果。
 */
suspend fun setDeviceTop(viewModel: RequestViewModel, deviceId: String): Any? {
    // A new SetDeviceTopCoroutine is built for each call. deviceId is not validated here, so an
    // empty id is still sent.
    val repository = viewModel.repository()
    // deviceId is passed unchanged to SetDeviceTopCoroutine; the result is tagged
    // ResponseIdentity.DEVICE_RESULT, so keep that pairing.
    return ApiRequestHandler.execute(repository.requestScope(), { SetDeviceTopCoroutine(deviceId, repository)() },
        mapper = ResponseIdentity.DEVICE_RESULT)
}
