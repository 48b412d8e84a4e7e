package com.ralterix.android.ad.core

import android.app.Activity
import app.ad.core.AdResult
import app.ad.core.AdLoadSource
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Asks the mediation SDK for one ad of a kind: no ad (code -1) while the SDK is not started,
 * otherwise the ad it filled.
 */
class LocalAdSource(private val fill: (Activity) -> LocalAd) : AdLoadSource {
    /**
     * fill runs only when the SDK reports ready, so a failed load builds no ad object.
     */
    override suspend fun load(activity: Activity): AdResult =
        if (!TTAdSdk.isSdkReady()) AdResult.Failure(-1, "mediation not ready")
        else AdResult.Success(fill(activity))
}
