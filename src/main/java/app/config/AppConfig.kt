package app.config

import app.channel.ChannelProvider

/** The app's configuration as the privacy dialog reads it: the Koin-served ChannelProvider. */
typealias AppConfig = ChannelProvider

/** The distribution channel ("001", "003", ...). */
fun AppConfig.channel(): String = getChannel()
