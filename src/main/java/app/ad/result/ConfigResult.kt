package app.ad.result

/** The outcome of loading the ad config (the ad switch) from the ad-config backend. */
sealed class ConfigResult

class ConfigSuccess : ConfigResult()

/**
 * message is null when the caught exception had none.
 */
class ConfigError(val message: String?) : ConfigResult()
