package app.ad.core

import android.app.Activity

/** Loads one ad for an activity. */
interface AdLoadSource {
    /**
     * A failure comes back as AdResult.Failure; code 200 means go on without an ad.
     */
    suspend fun load(activity: Activity): AdResult
}
