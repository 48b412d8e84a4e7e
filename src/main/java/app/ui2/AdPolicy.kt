package app.ui2

import app.ad.core.AdManager

/** Whether list ads are shown: not for VIP users or blacklisted devices. */
object AdPolicy {
    /**
     * Not cached here: every call asks AdManager again, so a change shows at the next check.
     */
    fun isEnabled(): Boolean = AdManager.adsAllowed()
}
