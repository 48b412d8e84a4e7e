package app.ad.core

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.LocalAdSource
import com.ralterix.android.ad.core.reward.LocalRewardAd
import kotlinx.coroutines.launch

/**
 * Shows reward ads: the reward is given when the ad is watched to its close, or at once with code
 * 200 when no ad is needed.
 */
class RewardAdManager(private val context: Context) {
    fun show(activity: Activity, onReward: () -> Unit, onFail: (Int) -> Unit) {
        // With ads off, onFail gets code 200 and no loader is made.
        if (!AdManager.adsAllowed()) {
            onFail(200)
            return
        }
        (activity as LifecycleOwner).lifecycleScope.launch {
            // Runs in the activity's lifecycleScope, so it is cancelled with the activity; an
            // activity that is not a LifecycleOwner throws on the cast.
            RewardAdLoader(
                activity,
                LocalAdSource { LocalRewardAd(it) },
                SimpleAdListener({}, onReward),
                AdHelper(),
                onReward,
                onFail,
            ).load()
        }
    }
}
