/*
 * Koin definition that wraps the resolving scope in a new SignatureInterceptor, which then reads
 * properties and dependencies from that scope on each request.
 */
package app.auth

import org.koin.core.parameter.ParametersHolder

class SignatureInterceptorDefinition : Function2<org.koin.core.scope.Scope, ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): Any {
        return SignatureInterceptor(scope)
    }

    companion object {
        val instance = SignatureInterceptorDefinition()
    }
}
