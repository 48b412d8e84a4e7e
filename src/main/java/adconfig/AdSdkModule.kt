package adconfig

import adsdk.CJAdSdk
import adutil.AdLogger
import android.content.Context
import app.channel.ChannelProvider
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * The ad layer's parts that AdSdkConfig is built from.
 */
class AdSdkModule(
    val adDataSource: AdLocalCache,
    val adPolicy: AdConfigCache,
    val adLoader: CJAdSdk,
    val channelProvider: ChannelProvider,
    val eventReporter: AdLogger,
    val appInfo: AppInfo,
) {
    /** The application context and the Umeng app key. */
    class AppInfo(val context: Context, val umengKey: String?)
}
