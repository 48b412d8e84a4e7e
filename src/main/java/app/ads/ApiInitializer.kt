package app.ads

import api.AdApi

/** Builds the ad-config backend service. */
object ApiInitializer : () -> AdApi {
    /**
     * Each call builds a new AdApi instance.
     */
    override fun invoke(): AdApi = AdApi()
}
