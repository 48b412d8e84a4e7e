package com.ralterix.android.ad.core.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.core.AdDisplayListener
import com.ralterix.android.ad.core.LocalAd

/**
 * A feed or banner ad placed in a container. Closing empties the container (unless its activity
 * is finishing) and tells the listener through onAdClosed.
 */
class LocalFeedAd(activity: Activity, val binder: FeedAdBinder) : LocalAd(activity) {
    constructor(activity: Activity, container: ViewGroup) : this(activity, FeedAdBinder(container, activity))

    /** The blank ad goes into the container, is reported shown, then closes. */
    override fun show(listener: AdDisplayListener) {
        val blank = View(activity)
        view = blank
        binder.container.addView(blank)
        // The size reported is the container's current size, 0 × 0 if it has not been laid out
        // yet.
        listener.onShow(this, binder.container.width, binder.container.height)
        close(listener)
    }

    override fun close(listener: AdDisplayListener) {
        val container = binder.container
        view = null
        // A container whose context is not an Activity is always emptied. Otherwise, once
        // binder.activity is finishing, nothing happens, onAdClosed included.
        if (container.context !is Activity || !binder.activity.isFinishing) {
            container.removeAllViews()
            listener.onAdClosed(this)
        }
    }
}
