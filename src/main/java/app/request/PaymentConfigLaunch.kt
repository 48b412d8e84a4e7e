/*
 * Fetches the payment config for a product id straight from the repository, without
 * ApiRequestHandler or a response identity.
 */
package app.request

import com.jalmelin.monitor.ui.viewmodel.RequestViewModel

import kotlinx.coroutines.CoroutineScope

class PaymentConfigLaunch(private var model: RequestViewModel, private var productId:Int) {
    /**
     * The scope argument is unused.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val repository = this.model.repository()
         return repository.paymentConfig(productId)
    }
}
