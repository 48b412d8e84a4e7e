package com.ralterix.android.ad.core.splash

import android.app.Activity
import com.ralterix.android.ad.core.LocalAd

/** A splash ad. */
class LocalSplashAd(activity: Activity) : LocalAd(activity)
