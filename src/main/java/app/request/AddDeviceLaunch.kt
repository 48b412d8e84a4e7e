package app.request

import app.account.AddDeviceCoroutine
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * deviceNo must be non-null when the request block runs, or it throws NullPointerException there.
 */
class AddDeviceLaunch(private var model: RequestViewModel, private var deviceNo:String?) {
    /**
     * scope is accepted but not used.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Runs AddDeviceCoroutine with no response handler, tagging the result as
        // ResponseIdentity.DEVICE; the scope argument is not used.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { AddDeviceCoroutine(deviceNo!!, repository)() },
            null,
            ResponseIdentity.DEVICE
        )
    }
}
