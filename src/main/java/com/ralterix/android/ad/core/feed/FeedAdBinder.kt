package com.ralterix.android.ad.core.feed

import android.app.Activity
import android.view.ViewGroup

/** Where a feed ad is placed: its container in an activity. */
class FeedAdBinder(val container: ViewGroup, val activity: Activity)
