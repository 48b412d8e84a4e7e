package app.channel.impl

import android.content.Context
import android.content.pm.PackageManager
import app.channel.ChannelProvider

/**
 * Reads the channel from the manifest's `UMENG_CHANNEL` meta-data, "001" when there is none.
 */
class ChannelProviderImpl(private val context: Context) : ChannelProvider {

    fun channelName(): String {
        // Read from PackageManager on every call; nothing is cached.
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Non-string meta-data values become text through toString.
        return info.metaData?.get("UMENG_CHANNEL")?.toString() ?: "001"
    }

    override fun getChannel(): String = channelName()
}
