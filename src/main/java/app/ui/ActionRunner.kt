/*
 * Turns an integer kind into a no-argument room call on TrtcManager; the companion keeps one
 * shared instance for each kind from 0 to 5.
 */
package app.ui

import app.trtc.TrtcManager

/**
 * @param kind 1、2 调用 exitRoom，3、4 调用 enterRoom，其余不做任何事
 */
class ActionRunner(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                TrtcManager.exitRoom(TWO)
            }
            2 -> {
                TrtcManager.exitRoom(TWO)
            }
            3 -> {
                TrtcManager.enterRoom(FOUR)
            }
            4 -> {
                TrtcManager.enterRoom(FOUR)
            }
        }
    }
    /**
     * ZERO and FIVE fall outside 1–4, so invoking them does nothing.
     */
    companion object { val ZERO = ActionRunner(0); val ONE = ActionRunner(1); val TWO = ActionRunner(2); val THREE = ActionRunner(3); val FOUR = ActionRunner(4); val FIVE = ActionRunner(5) }
}
