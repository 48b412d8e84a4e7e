package app.request

import app.account.deviceList
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Page index and size travel as strings. Both must be non-null when the request runs.
 */
class DeviceListLaunch(private var model: RequestViewModel, private var pageIndex:String?, private var pageSize:String?) {
    /**
     * scope is accepted but not used.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Sends the page and page size through DeviceListSuspend without a handler, tagging
        // the result ResponseIdentity.DEVICE_LIST.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { repository.deviceList(pageIndex!!, pageSize!!) },
            null,
            ResponseIdentity.DEVICE_LIST
        )
    }
}
