package app.request

import app.account.CreateOrderCoroutine
import app.account.ResponseIdentity
import app.network.ApiRequestHandler

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class CreateOrderLaunch(private var model: RequestViewModel, private var productId:String?,private var payType:String?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
        // Runs CreateOrderCoroutine with the given product id and pay type, with no response
        // handler, tagged ResponseIdentity.CREATE_ORDER.
        return ApiRequestHandler.execute(
            repository.requestHandler(),
            { CreateOrderCoroutine(productId!!, payType!!, repository)() },
            null,
            ResponseIdentity.CREATE_ORDER
        )
    }
}
