package app.ad.convert

import android.content.Context
import convert.ErrorReporter

/** Sends the Baidu conversion SDK's launch event. */
object BDConvertHelper {
    fun sendLaunchEvent(context: Context) {
        // Sends on every call, so callers decide how often it runs.
        ErrorReporter.activate(context)
    }
}
