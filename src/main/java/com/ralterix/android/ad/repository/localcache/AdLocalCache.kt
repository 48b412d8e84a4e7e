/*
 * Keeps the ad layer's per-device flags in an MMKV store opened with the id "ad_local_cache".
 * Every property reads or writes its key on each access, so no value is held in memory between
 * calls. The init function must run before any property is touched, because mmkv is lateinit and
 * is only assigned there. The AndroidId is fetched from system settings by safelyGetAndroidId and
 * then read back through androidId.
 */
package com.ralterix.android.ad.repository.localcache

import android.annotation.SuppressLint
import android.provider.Settings
import adsdk.CJAdSdk
import com.tencent.mmkv.MMKV

/**
 * The ad layer's local flags in MMKV: privacy consent, VIP dialog shown, OAID, AndroidId and the
 * report flags.
 */
class AdLocalCache private constructor() {

    companion object {
        @JvmField
        val INSTANCE = AdLocalCache()

        /**
         * Must be called before INSTANCE is used; until then any property access throws
         * UninitializedPropertyAccessException on the unset mmkv.
         */
        fun init() {
            INSTANCE.mmkv = MMKV.mmkvWithID("ad_local_cache")
        }
    }

    private lateinit var mmkv: MMKV

    var isPrivacyAgree: Boolean
        get() = mmkv.decodeBool("privacy_agree", false)
        set(value) { mmkv.encode("privacy_agree", value) }

    var vipDialogShowed: Boolean
        get() = mmkv.decodeBool("vip_dialog_showed", false)
        set(value) { mmkv.encode("vip_dialog_showed", value) }

    var oaid: String
        get() = mmkv.decodeString("oaid", "") ?: ""
        set(value) { mmkv.encode("oaid", value) }

    val androidId: String
        get() = mmkv.decodeString("android_id", "") ?: ""

    /** Reads the AndroidId once and keeps it; a failed read leaves it empty. */
    @SuppressLint("HardwareIds")
    fun safelyGetAndroidId(): String {
        // Settings is queried only while the stored id is empty, so after one read returns a
        // non-empty id, later calls skip it. A null from Settings is stored as "", so the next
        // call asks again.
        if (androidId.isEmpty()) {
            try {
                val id = Settings.Secure.getString(CJAdSdk.context.contentResolver, Settings.Secure.ANDROID_ID)
                mmkv.encode("android_id", id ?: "")
            } catch (e: Exception) {
                // Nothing is stored on failure, so a later call retries the read.
                return ""
            }
        }
        // Re-reads the key, returning what was just stored or what was already there.
        return androidId
    }

    var activeReported: Boolean
        get() = mmkv.decodeBool("active_reported", false)
        set(value) { mmkv.encode("active_reported", value) }

    var reActiveReportTime: Long
        get() = mmkv.decodeLong("re_active_report_time", 0L)
        set(value) { mmkv.encode("re_active_report_time", value) }

    var accessCpmReported: Boolean
        get() = mmkv.decodeBool("access_cpm_reported", false)
        set(value) { mmkv.encode("access_cpm_reported", value) }

    var reActiveReported: Boolean
        get() = mmkv.decodeBool("re_active_reported", false)
        set(value) { mmkv.encode("re_active_reported", value) }

    var sysInfoReported: Boolean
        get() = mmkv.decodeBool("sys_info_reported", false)
        @JvmName("setSysInfoReported\$core_release")
        set(value) { mmkv.encode("sys_info_reported", value) }
}
