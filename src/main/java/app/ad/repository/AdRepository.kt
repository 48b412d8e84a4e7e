package app.ad.repository

import api.AdApi
import app.ad.core.AdSdkInitializer
import app.ad.result.ConfigError
import app.ad.result.ConfigResult
import app.ad.result.ConfigSuccess
import app.ads.ReportActiveJob
import app.ads.SaveAdConfigJob
import app.ads.SaveAdLoopPlayJob
import app.ads.SaveReportBehaviorJob
import app.ads.SetBlackConfigJob
import app.ads.SetReActiveReportedJob
import app.ads.SetSysInfoReportedJob
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * The ad layer's backend calls: the config (ad switch, blacklist, loop play, report behaviour) and
 * the device reports. Each reply goes to its app/ads job, which stores it.
 */
class AdRepository(private val api: AdApi) {

    /**
     * Any exception stops the sequence. Replies saved so far stay saved, later calls are skipped,
     * and the message goes into ConfigError.
     */
    suspend fun loadConfig(): ConfigResult = try {
        // The ad, loop-play and report-behaviour calls take the channel; the blacklist takes the
        // android id.
        val channel = AdSdkInitializer.getChannel()
        SaveAdConfigJob(2, null).invoke(api.getAdConfig(channel), null)
        SetBlackConfigJob(2, null).invoke(api.getBlackConfig(AdLocalCache.INSTANCE.androidId), null)
        SaveAdLoopPlayJob(2, null).invoke(api.getLoopPlay(channel), null)
        SaveReportBehaviorJob(2, null).invoke(api.getReportBehavior(channel), null)
        ConfigSuccess()
    } catch (e: Exception) {
        ConfigError(e.message)
    }

    suspend fun reportDevice(): Any = reportDevice(AdLocalCache.INSTANCE.oaid)

    /** Active once; re-active once when its day has come; system info once. */
    suspend fun reportDevice(oaid: String): Any {
        val cache = AdLocalCache.INSTANCE
        // Active and re-active never both go out in one call: re-active is checked only once
        // active was reported on an earlier call.
        if (!cache.activeReported) {
            ReportActiveJob(2, null).invoke(api.reportActive(oaid, cache.androidId), null)
        } else if (!cache.reActiveReported && System.currentTimeMillis() >= cache.reActiveReportTime) {
            SetReActiveReportedJob(2, null).invoke(api.reportReActive(oaid, cache.androidId), null)
        }
        // System info is tried on every call until its flag is set, whichever branch ran above.
        if (!cache.sysInfoReported) {
            SetSysInfoReportedJob(2, null).invoke(api.reportSysInfo(oaid, cache.androidId), null)
        }
        return Unit
    }
}
