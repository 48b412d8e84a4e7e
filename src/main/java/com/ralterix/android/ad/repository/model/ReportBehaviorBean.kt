package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdConfigCache

/** Which ad behaviours the backend wants reported. */
class ReportBehaviorBean(val reportShow: Boolean = false, val reportClick: Boolean = false) {
    fun save() {
        // Both flags are always written together, false values included.
        AdConfigCache.INSTANCE.setReportBehavior(reportShow, reportClick)
    }
}
