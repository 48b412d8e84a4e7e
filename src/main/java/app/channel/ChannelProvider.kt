package app.channel

/**
 * Names the distribution channel the app was shipped through ("001", "003", "004", ...).
 */
interface ChannelProvider {
    /**
     * ChannelProviderImpl returns "001" when the manifest names no channel.
     */
    fun getChannel(): String
}
