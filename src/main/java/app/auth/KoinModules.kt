/*
 * Each KoinModules instance is a module-declaration lambda whose index picks which group of
 * definitions it adds to a Koin Module. Indices 0 and 1 register managers, app components, IWXAPI
 * and the support service as singles, and index 1 also includes other app modules. Indices 2 to 4
 * register the image loader, the process coroutine scope and the signature interceptor. Any other
 * index registers view models. Objects come from ServiceDefinitions or from per-type definition
 * objects and are cast so Koin keys each one by the declared type.
 */
package app.auth

import app.channel.ChannelProvider
import app.common.CommonModules
import coil.ImageLoader
import app.manager.CacheManager
import app.manager.ContextManager
import app.manager.StateManager
import app.manager.TaskManager
import app.support.SupportService
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

class KoinModules(private val index: Int) : (Module) -> Unit {
    /**
     * Koin calls this when the module is built; it only delegates to defineModule.
     */
    override operator fun invoke(module: Module) {
        defineModule(module)
    }

    fun defineModule(module: Module) {
        // Any index outside 0 to 4 lands in the view-model branch.
        when (index) {
            0 -> {
                // The cast sets the registered type; if ServiceDefinitions returns another class
                // for that index, it throws when the single is first resolved.
                module.single { ServiceDefinitions(0).invoke(this, it) as ContextManager }
                module.single { ServiceDefinitions(1).invoke(this, it) as StateManager }
                module.single { ServiceDefinitions(2).invoke(this, it) as TaskManager }
                module.single { ServiceDefinitions(3).invoke(this, it) as CacheManager }
                module.single { ServiceDefinitions(4).invoke(this, it) as ChannelProvider }
            }
            1 -> {
                module.single { ServiceDefinitions(5).invoke(this, it) as AppComponent }
                module.single { ServiceDefinitions(6).invoke(this, it) as CrashHandler }
                module.single { ServiceDefinitions(7).invoke(this, it) as IWXAPI }
                module.single { ServiceDefinitions(8).invoke(this, it) as SupportService }
                // Loading this module also loads every module listed here.
                module.includes(
                    AppModules.storageModule,
                    AppModules.imageLoaderModule,
                    AppModules.scopeModule,
                    AppModules.httpModule,
                    CommonModules.commonModule,
                    AppModules.presentationModule
                )
            }
            2 -> module.single {
                ImageLoaderDefinition.instance.invoke(this, it) as ImageLoader
            }
            3 -> module.single {
                ProcessScopeDefinition.instance.invoke(this, it) as CoroutineScope
            }
            4 -> module.single {
                SignatureInterceptorDefinition.instance.invoke(this, it) as Interceptor
            }
            else -> {
                // viewModel definitions give each ViewModelStore owner its own instance rather
                // than one app-wide single.
                module.viewModel { ServiceDefinitions(9).invoke(this, it) as TabSwitchInsertAdViewModel }
                module.viewModel { ServiceDefinitions(10).invoke(this, it) as RequestViewModel }
            }
        }
    }

    /**
     * One prebuilt instance per branch; index 5 reaches the else branch.
     */
    companion object {
        val dataModule = KoinModules(0)
        val networkModule = KoinModules(1)
        val imageLoaderModule = KoinModules(2)
        val scopeModule = KoinModules(3)
        val interceptorModule = KoinModules(4)
        val viewModelModule = KoinModules(5)
    }
}
