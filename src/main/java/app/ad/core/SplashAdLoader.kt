/*
 * Loads one splash ad. On success the ad goes to onAdLoadSuccess first and is then shown by
 * adController; on Failure onAdLoadFail is called, and other results are ignored.
 */
package app.ad.core

import android.app.Activity

import com.ralterix.android.ad.core.splash.LocalSplashAd

class SplashAdLoader(
    private val act: Activity,
    private val loader: AdLoadSource,
    private val displayListener: AdDisplayListener,
    private val adController: AdHelper,
    private val onAdLoadSuccess: (LocalSplashAd) -> Unit,
    private val onAdLoadFail: () -> Unit
) {

    suspend fun load() {
        val result = loader.load(act)
        if (result is AdResult.Success) {
            val ad = result.ad as LocalSplashAd
            onAdLoadSuccess.invoke(ad)
            adController.show(ad, displayListener)
        } else  if (result is AdResult.Failure) {
            onAdLoadFail.invoke()
        }
    }
}
