/*
 * Wraps a no-argument action as a function value, and every mode, listed or not, just runs the
 * wrapped action once.
 */
package app.ui2

class IndexedAction(private val action: () -> Unit, private val mode: Int) : () -> Unit {
    override operator fun invoke() {
       runAction()
    }

    fun runAction() {
        when (mode) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            5 -> action()
            6 -> action()
            7 -> action()
            else -> action()
        }
    }
}
