package teenagemode

import app.netcheck.VipPreferences
import com.jalmelin.monitor.teenage.TeenageModeManager

/** Holds the one TeenageModeManager, starting from the state its saveState stored last. */
object TeenageModeHolder {
    @JvmField
    val manager: TeenageModeManager = TeenageModeManager().also {
        it.modeOpen = VipPreferences.getStore().decodeBool("KEY_MODE_IS_OPEN", false)
        // decodeString may return null; in that case the password falls back to an empty string.
        it.password = VipPreferences.getStore().decodeString("KEY_PASSWORD", "") ?: ""
    }
}
