package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdConfigCache

/** How often the insert ad may play again (seconds; 0 = no limit). */
class AdLoopPlayBean(val interval: Long = 0L) {
    fun save() {
        // Written even when it is 0, so a 0 from the backend clears an earlier limit.
        AdConfigCache.INSTANCE.setLoopPlayInterval(interval)
    }
}
