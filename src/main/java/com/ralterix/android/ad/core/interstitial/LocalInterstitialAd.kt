package com.ralterix.android.ad.core.interstitial

import android.app.Activity
import com.ralterix.android.ad.core.LocalAd

/** An insert (interstitial) ad. */
class LocalInterstitialAd(activity: Activity) : LocalAd(activity)
