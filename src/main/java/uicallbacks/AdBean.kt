package uicallbacks

import app.ad.core.AdProvider

/**
 * One feed-ad row of a list: its ad once shown, and whether it was requested, shown (loaded),
 * closed (dismissed) or is loading. `ad`, `isShown` and `isClosed` are the handlers' names for
 * `provider`, `loaded` and `dismissed`.
 */
class AdBean {
    var provider: AdProvider? = null
    var requested = false
    var loaded = false
    var dismissed = false
    var isLoading = false

    /**
     * An alias of provider: both names read and write one field.
     */
    var ad: AdProvider?
        get() = provider
        set(value) { provider = value }

    var isShown: Boolean
        get() = loaded
        set(value) { loaded = value }

    var isClosed: Boolean
        get() = dismissed
        set(value) { dismissed = value }
}
