package com.ralterix.android.ad.repository.localcache

import com.tencent.mmkv.MMKV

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

    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("ad_config_cache") }

    fun getBusinessId(): String = mmkv.decodeString("business_id", "") ?: ""

    fun isCompliant(): Boolean = mmkv.decodeBool("compliant", false)

    fun isBlack(): Boolean = mmkv.decodeBool("black", false)

    @JvmName("setBlack\$core_release")
    fun setBlack(value: Boolean) {
        mmkv.encode("black", value)
    }
}
