package app.ad.api

import app.ad.repository.AdRepository
import app.ads.ApiProvider

/** Hands out the ad layer's repository over the ad-config backend. */
object AdApiProvider {
    /**
     * Built on first use and then shared. repository() is typed Any, so callers cast it to
     * AdRepository.
     */
    private val repository: AdRepository by lazy { AdRepository(ApiProvider.getApi(ApiProvider())) }

    fun repository(): Any = repository
}
