package screens

import android.content.Context
import android.content.Intent
import com.jalmelin.monitor.ui.main.SettingActivity

/** Companion of the screens opened without extras; kind 9 is SettingActivity's. */
class ActivityCompanion(private val kind: Int, @Suppress("UNUSED_PARAMETER") unused: Int) {
    fun start(context: Context) {
        when (kind) {
            9 -> context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
