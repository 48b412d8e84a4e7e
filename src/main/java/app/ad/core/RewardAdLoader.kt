/*
 * Loads one reward ad and shows it through adHelper on success. onRewarded is not called on that
 * path, only for a Failure with code 200, while any other failure code goes to onAdFailedToLoad.
 */
package app.ad.core

import android.app.Activity

import com.ralterix.android.ad.core.reward.LocalRewardAd

class RewardAdLoader(
    private val act: Activity,
    private val loader: AdLoadSource,
    private val displayListener: AdDisplayListener,
    private val adHelper: AdHelper,
    private val onRewarded: () -> Unit,
    private val onAdFailedToLoad: (Int) -> Unit
) {

    suspend fun load() {
        val result = loader.load(act)
        if (result is AdResult.Success) {
            val ad = result.ad as LocalRewardAd
            adHelper.show(ad, displayListener)
        } else  if (result is AdResult.Failure) {
            // 失败码为 200 时直接发放奖励
            if (result.code == 200){
                onRewarded.invoke()
            }else{
                onAdFailedToLoad(result.code)
            }
        }
    }
}
