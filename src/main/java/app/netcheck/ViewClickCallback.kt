package app.netcheck

/**
 * Runs the callback on a view click, or when given the code 200.
 */
class ViewClickCallback(
    val callback: () -> Unit,
    val kind: Int
) : (Any) -> Unit {

    /**
     * Kinds 0 and 1 fire on any value; other kinds need a Number equal to 200 and throw for
     * non-numeric values.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0, 1 -> callback()
            else -> {
                if ((value as Number).toInt() == 200) {
                    callback()
                }
            }
        }
    }
}
