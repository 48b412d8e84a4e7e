/*
 * Works as a zero-argument factory that returns a RequestViewModel. For every kind, it calls the
 * owner producer for a ViewModelStore and hands that store, the fragment's default creation extras
 * and its Koin scope to resolveViewModel. resolveViewModel goes through the ViewModelProvider
 * machinery, so a store that already holds the model gets the same instance back. The store comes
 * from the produced owner, so the fragment as owner yields a fragment-scoped model, and the
 * activity as owner shares one model among its fragments.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

// Resolves RequestViewModel through Koin for the store of the produced owner.
@OptIn(KoinInternalApi::class)
internal class RequestViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val kind: Int,
) : () -> ViewModel {

    /**
     * All three branches are identical, so kind never changes the result.
     */
    fun create(): ViewModel {
        return when (kind) {

            0 -> {
                // ownerProducer is called on each create, so the owner is looked up when the model
                // is requested, not when the provider is built.
                val viewModelStore = ownerProducer().viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                resolveViewModel(
                    RequestViewModel::class,
                    viewModelStore,
                    extras = extras,
                    scope = fragment.getKoinScope()
                )
            }

            1 -> {
                val viewModelStore = ownerProducer().viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                resolveViewModel(
                    RequestViewModel::class,
                    viewModelStore,
                    extras = extras,
                    scope = fragment.getKoinScope()
                )
            }

            else -> {
                val viewModelStore = ownerProducer().viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                resolveViewModel(
                    RequestViewModel::class,
                    viewModelStore,
                    extras = extras,
                    scope = fragment.getKoinScope()
                )
            }

        }
    }

    /**
     * Every kind delegates to create.
     */
    override fun invoke(): ViewModel {
        return when (kind) {
            0 -> create()
            1 -> create()
            else -> create()
        }
    }
}
