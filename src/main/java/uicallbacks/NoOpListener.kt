/*
 * Ad listener that accepts an AdProvider and does nothing with it.
 */
package uicallbacks

import app.ad.core.AdProvider

object NoOpListener : (AdProvider) -> Unit {
    override fun invoke(ad: AdProvider) {
    }
}
