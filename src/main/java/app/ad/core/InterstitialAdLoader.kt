/*
 * Loads one interstitial ad. Success passes the ad to onAdLoadSuccess before adController shows
 * it, Failure calls onAdLoadFail, and other result types do nothing. A Success ad that is not a
 * LocalInterstitialAd throws ClassCastException.
 */
package app.ad.core

import android.app.Activity

import com.ralterix.android.ad.core.interstitial.LocalInterstitialAd

class InterstitialAdLoader(
    private val act: Activity,
    private val loader: AdLoadSource,
    private val displayListener: AdDisplayListener,
    private val adController: AdHelper,
    private val onAdLoadSuccess: (LocalInterstitialAd) -> Unit,
    private val onAdLoadFail: () -> Unit
) {
    suspend fun load() {
        val result = loader.load(act)
        if (result is AdResult.Success) {
            val ad = result.ad as LocalInterstitialAd
            onAdLoadSuccess.invoke(ad)
            adController.show(ad, displayListener)
        } else if (result is AdResult.Failure) {
            onAdLoadFail.invoke()
        }
    }
}
