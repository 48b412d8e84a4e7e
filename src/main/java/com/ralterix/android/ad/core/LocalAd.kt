package com.ralterix.android.ad.core

import android.app.Activity
import android.view.View
import app.ad.core.AdDisplayListener
import app.ad.core.AdProvider

/**
 * An ad the mediation SDK filled. The networks here are stand-ins that fill with a blank ad, so
 * showing it reports the show and closes it at once.
 */
abstract class LocalAd(val activity: Activity) : AdProvider {
    protected var view: View? = null

    override fun getAdView(): View? = view

    /**
     * The view exists only between onShow and close. After show returns, getAdView is null again.
     */
    open fun show(listener: AdDisplayListener) {
        view = View(activity)
        listener.onShow(this, 0, 0)
        close(listener)
    }

    open fun close(listener: AdDisplayListener) {
        view = null
        listener.onClose(this)
    }
}
