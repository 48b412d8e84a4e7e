/*
 * Builds asynchronous Handlers and, from one on the main looper, a coroutine dispatcher. The
 * suppression allows kotlinx's internal HandlerContext to be constructed directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This is null if building the handler or the HandlerContext throws, so callers must handle a
     * missing dispatcher.
     */
    val main: HandlerDispatcher? = runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()

    fun createHandler(looper: Looper): Handler {
        // On API 28 and up, the static createAsync is called through reflection. Below that, the
        // hidden constructor is used with async set to true, and if it is absent a plain Handler
        // is created instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                //反射方式
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Constructor absent. Fall back to a public constructor.
                Handler(looper)
            }
        }
    }
}
