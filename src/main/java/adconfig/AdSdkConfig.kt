package adconfig

import adsdk.CJAdSdk
import adutil.AdLogger
import app.channel.ChannelProvider
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * The ad SDK's config: its local data (consent, ids), policy (blacklist), loader, channel, event
 * log and app info.
 */
class AdSdkConfig(
    val adDataSource: AdLocalCache,
    val adPolicy: AdConfigCache,
    val adLoader: CJAdSdk,
    val channelProvider: ChannelProvider,
    val eventReporter: AdLogger,
    val appInfo: AdSdkModule.AppInfo,
) {
    /**
     * Read through appInfo on each call. It is null when AppInfo was built without a key.
     */
    val umengAppKey: String?
        get() = appInfo.umengKey
}
