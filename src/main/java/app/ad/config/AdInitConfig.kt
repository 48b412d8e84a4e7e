package app.ad.config

import adconfig.AdSdkConfig
import app.ad.core.AdConfig

/** The init config with the privacy switches given to the mediation SDK. */
class AdInitConfig(
    sdkConfig: AdSdkConfig,
    @JvmField val allowAppList: Boolean = false,
    @JvmField val allowInstallListen: Boolean = false,
) : AdConfig(sdkConfig)
