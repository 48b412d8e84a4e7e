package ads

import app.ad.core.AdProvider

/** What a screen does when its ad shows: DEFAULT does nothing more. */
class AdCallbackProvider : (AdProvider, Int, Int) -> Unit {
    /**
     * Ignores the ad and its size, so the shared DEFAULT instance holds no state.
     */
    override fun invoke(ad: AdProvider, width: Int, height: Int) {}

    companion object {
        @JvmField
        val DEFAULT = AdCallbackProvider()
    }
}
