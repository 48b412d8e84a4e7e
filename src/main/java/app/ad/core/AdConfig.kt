package app.ad.core

import adconfig.AdSdkConfig
import adconfig.AdSdkModule
import adutil.AdLogger

/**
 * The ad SDK's init config, built from AdSdkConfig: channel, app info, GroMore app id, the channel-004
 * compliance windows and the oaid certificate. It also hears each shown and closed ad.
 */
open class AdConfig(
    val sdkConfig: AdSdkConfig,
    val gromore: GroMore = GroMore(""),
    val adInitStartTime: Long = 0L,
    val adInitEndTime: Long = 0L,
    val oaidStartTime: Long = 0L,
    val oaidEndTime: Long = 0L,
    val oaidCert: String = "",
) {
    class GroMore(val appId: String)

    /**
     * Typed Any; readers cast it to the provider type they expect.
     */
    val channelProvider: Any get() = sdkConfig.channelProvider

    val app: AdSdkModule.AppInfo get() = sdkConfig.appInfo

    /**
     * Null when AppInfo was built without a Umeng key.
     */
    val umengKey: String? get() = sdkConfig.umengAppKey

    /** Inside the oaid window (both bounds set, now between them) the oaid is not read. */
    fun isInOaidTime(): Boolean =
        oaidStartTime != 0L && oaidEndTime != 0L && System.currentTimeMillis() in oaidStartTime..oaidEndTime

    /**
     * Only logs; subclasses override this to act on a show.
     */
    open fun onAdShown(ad: AdProvider) {
        AdLogger.log("CJAdSdk.Ad", "ad shown: ${ad.javaClass.simpleName}")
    }

    open fun onAdClosed(ad: AdProvider) {
        AdLogger.log("CJAdSdk.Ad", "ad closed: ${ad.javaClass.simpleName}")
    }
}
