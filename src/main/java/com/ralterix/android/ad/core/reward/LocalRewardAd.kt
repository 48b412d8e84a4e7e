package com.ralterix.android.ad.core.reward

import android.app.Activity
import com.ralterix.android.ad.core.LocalAd

/** A reward ad: watched to the end when it closes. */
class LocalRewardAd(activity: Activity) : LocalAd(activity)
