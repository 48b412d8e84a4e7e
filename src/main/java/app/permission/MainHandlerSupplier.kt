/*
 * Function object whose kind picks its result: kinds 0 and 1 give a Handler on the main looper,
 * and any other kind gives Unit.
 */
package app.permission

import android.os.Handler
import android.os.Looper

class MainHandlerSupplier(private val kind: Int) : () -> Any {

    companion object {
        val mainHandler = MainHandlerSupplier(0)
        val altMainHandler = MainHandlerSupplier(1)
        val unitResult = MainHandlerSupplier(2)
    }

    override fun invoke(): Any = when (kind) {
        // A new Handler is built on every call, not cached.
        0 -> Handler(Looper.getMainLooper())
        1 -> Handler(Looper.getMainLooper())
        else -> Unit
    }
}
