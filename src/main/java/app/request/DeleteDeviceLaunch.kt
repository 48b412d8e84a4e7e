package app.request

import app.account.DeleteDeviceCoroutine
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * deviceId must be non-null when the request block runs, or it throws NullPointerException there.
 */
class DeleteDeviceLaunch(private var model: RequestViewModel, private var deviceId:String?) {
    /**
     * scope is accepted but not used.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Runs DeleteDeviceCoroutine for this device id with no response handler, tagging the
        // result as ResponseIdentity.UNIT_RESULT.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { DeleteDeviceCoroutine(deviceId!!, repository)() },
            null,
            ResponseIdentity.UNIT_RESULT
        )
    }
}
