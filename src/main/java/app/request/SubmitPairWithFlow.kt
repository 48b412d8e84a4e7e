package app.request

import app.account.ResponseIdentity
import app.account.updateDeviceName
import app.network.ApiRequestHandler
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

/**
 * 通过仓库的请求作用域更新设备名称，并返回其结果。
 */
suspend fun submitPairWithFlow(viewModel: RequestViewModel, deptId: String, sex: String): Any? {
    val repository = viewModel.repository()
    // deptId and sex go to UpdateDeviceNameSuspend in that order; the result is tagged
    // deviceBeanThird, so keep that pairing.
    return ApiRequestHandler.execute(repository.requestScope(), { repository.updateDeviceName(deptId, sex) },
        indentify = ResponseIdentity.DEVICE_DATA)
}
