/*
 * Narrows a coroutine context element to a dispatcher type chosen by the kind given at
 * construction.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Casts a coroutine context element to a more specific type.
 */
class ElementCaster(
    val kind: Int
) : (CoroutineContext.Element) -> Any? {

    companion object {
        @JvmField
        val instance = ElementCaster(0)
    }

    override fun invoke(element: CoroutineContext.Element): Any? {
        return when (kind) {
            // Safe casts return null instead of throwing when the element is not the chosen
            // dispatcher type, so any kind other than 0 asks for the executor-backed subtype.
            0 -> element as? CoroutineDispatcher
            else -> element as? ExecutorCoroutineDispatcher
        }
    }
}
