/*
 * Factory whose index chooses which service or view model to build when Koin resolves a
 * definition. KoinModules pairs each index with the cast it expects, so the numbering here and
 * there must stay in step.
 */
package app.auth

import android.content.Context
import app.channel.impl.ChannelProviderImpl
import app.manager.CacheManager
import app.manager.ContextManager
import app.manager.StateManager
import app.manager.TaskManager
import app.support.SupportService
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.jalmelin.monitor.ui.viewmodel.RequestViewModel
import com.jalmelin.monitor.ui.viewmodel.TabSwitchInsertAdViewModel
import org.koin.core.parameter.ParametersHolder

class ServiceDefinitions(private val index: Int) : Function2<org.koin.core.scope.Scope, ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): Any {
        // Indices of 10 or more, and negative indices, all produce RequestViewModel.
        return when (index) {
            0 -> ContextManager(scope.get<Context>())
            1 -> StateManager()
            2 -> TaskManager()
            3 -> CacheManager()
            4 -> ChannelProviderImpl(scope.get<Context>())
            5 -> AppComponent()
            6 -> CrashHandler()
            7 -> run {
                // getProperty throws if wxAppId was never set on Koin; the id is passed to
                // createWXAPI with signature checking turned on.
                val appId: String = scope.getProperty("wxAppId")
                WXAPIFactory.createWXAPI(
                    scope.get<Context>(),
                    appId, true
                )
            }
            8 -> SupportService()
            9 -> TabSwitchInsertAdViewModel()
            else -> {
                RequestViewModel()
            }
        }
    }
}
