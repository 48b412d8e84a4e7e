package app.ui2

import timber.log.Timber

/** The ad-callback log of SystemUtils, through Timber. */
object AppLogger {
    fun log(message: String) {
        // Debug level, so nothing is printed unless a Timber tree is planted.
        Timber.tag("AdCallback").d(message)
    }
}
