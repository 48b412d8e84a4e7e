package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdConfigCache

/** The ad switch from the ad-config backend: business id and whether the channel waits for consent. */
class AdConfigBean(val businessId: String = "", val compliant: Boolean = false) {
    companion object {
        /** Used when the config cannot be loaded. */
        @JvmField
        val Default = AdConfigBean()
    }

    /**
     * An empty businessId leaves the cached id as it is, but compliant is always written. So
     * saving Default keeps the cached id and sets compliant to false.
     */
    fun save() {
        if (businessId.isNotEmpty()) AdConfigCache.INSTANCE.setBusinessId(businessId)
        AdConfigCache.INSTANCE.setCompliant(compliant)
    }
}
