/*
 * Koin definition that supplies the lifecycleScope of ProcessLifecycleOwner, which KoinModules(3)
 * registers as a single CoroutineScope tied to the application process lifecycle.
 */
package app.auth

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.core.parameter.ParametersHolder

class ProcessScopeDefinition : Function2<org.koin.core.scope.Scope, ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): Any {
        return ProcessLifecycleOwner.get().lifecycleScope
    }

    companion object {
        val instance = ProcessScopeDefinition()
    }
}
