package adutil

import timber.log.Timber

/**
 * The ad layer's log: a Timber tree to plant, and tagged messages through Timber.
 */
object AdLogger {

    /**
     * Log calls produce no output until a tree is planted.
     */
    val tree: Timber.Tree = Timber.DebugTree()

    fun log(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
