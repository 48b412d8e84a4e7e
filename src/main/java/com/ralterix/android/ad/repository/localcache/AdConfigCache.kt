package com.ralterix.android.ad.repository.localcache

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ad layer's cached remote config in MMKV: business id, compliance and blacklist flags.
 */
class AdConfigCache private constructor() {

    companion object {
        @JvmField
        val INSTANCE = AdConfigCache()

        val businessId: String
            @JvmName("businessId")
            get() = INSTANCE.getBusinessId()

        fun getBusinessId(): String = INSTANCE.getBusinessId()
    }

    /**
     * Opened lazily on first use, so MMKV must be initialized before any accessor runs.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("ad_config_cache") }

    /**
     * Never null: a missing entry reads as empty.
     */
    fun getBusinessId(): String = mmkv.decodeString("business_id", "") ?: ""

    /** The business id as it changes; the screens show it once it is known. */
    val businessIdFlow: MutableStateFlow<String> by lazy { MutableStateFlow(getBusinessId()) }

    /**
     * Storage is written before the flow, so a collector never sees a value the store lacks. The
     * flow itself is seeded from storage on first access.
     */
    fun setBusinessId(value: String) {
        mmkv.encode("business_id", value)
        businessIdFlow.value = value
    }

    fun isCompliant(): Boolean = mmkv.decodeBool("compliant", false)

    fun setCompliant(value: Boolean) {
        mmkv.encode("compliant", value)
    }

    /** Seconds before the insert ad may play again; 0 = no limit. */
    fun getLoopPlayInterval(): Long = mmkv.decodeLong("loop_play_interval", 0L)

    fun setLoopPlayInterval(value: Long) {
        mmkv.encode("loop_play_interval", value)
    }

    fun setReportBehavior(show: Boolean, click: Boolean) {
        mmkv.encode("report_show", show)
        mmkv.encode("report_click", click)
    }

    fun isBlack(): Boolean = mmkv.decodeBool("black", false)

    @JvmName("setBlack\$core_release")
    fun setBlack(value: Boolean) {
        mmkv.encode("black", value)
    }
}
