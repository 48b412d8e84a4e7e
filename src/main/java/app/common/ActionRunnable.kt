package app.common

/**
 * Runs a deferred action from a View.postDelayed; kind only tells the posting sites apart.
 */
class ActionRunnable(private val action: () -> Unit, private val kind: Int) : Runnable {
    /**
     * kind is never read; run only calls the action.
     */
    override fun run() {
        action()
    }
}
