/*
 * Callback that drops the AdBean's ad reference and leaves its flags unchanged.
 */
package uicallbacks

class ClearAdCallback(private val owner: AdBean) : () -> Unit {
    override fun invoke() {
        owner.ad = null
    }
}
