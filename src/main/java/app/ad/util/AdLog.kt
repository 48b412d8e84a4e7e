package app.ad.util

import adutil.AdLogger

/** The ad layer's debug log; hands on to AdLogger. */
object AdLog {
    /**
     * Tag and message go to AdLogger unchanged; no level filter here.
     */
    fun d(tag: String, message: String) = AdLogger.log(tag, message)
}
