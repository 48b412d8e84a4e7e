package app.request

import app.account.ResponseIdentity
import app.account.updateDeviceName
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域更新设备名称，并返回其结果。
 */
suspend fun renameDevice(viewModel: RequestViewModel, deviceId: String, name: String): Any? {
    // Unlike the Launch classes, this goes through requestScope() and names only mapper, so the
    // other parameters keep their defaults.
    val repository = viewModel.repository()
    // deviceId and name go to updateDeviceName in that order; the result is tagged
    // ResponseIdentity.DEVICE_DATA, so keep that pairing.
    return ApiRequestHandler.execute(repository.requestScope(), { repository.updateDeviceName(deviceId, name) },
        mapper = ResponseIdentity.DEVICE_DATA)
}
