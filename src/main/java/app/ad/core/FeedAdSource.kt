package app.ad.core

import android.app.Activity

/** Loads one ad for an activity. */
interface FeedAdSource {
    suspend fun load(activity: Activity): AdResult
}
