package app.action

/** Unidentified runnable posted after the agreement tick of DispatchAction kind 8, which nothing in the tree builds. */
class ClickRunnable(@Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    /**
     * Does nothing, so posting it has no effect.
     */
    override fun run() {
    }
}
