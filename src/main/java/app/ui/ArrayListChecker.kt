package app.ui

/**
 * One shared stateless instance serves every caller. It has no effect for any list, empty ones
 * included.
 */
internal object ArrayListChecker : (ArrayList<*>) -> Unit {
    override fun invoke(list: ArrayList<*>) {
        // The list is accepted and ignored.
    }
}
