package appinfo

import android.content.Context

/** Facts about the installed app (a Koin single). */
class AppInfoProvider(private val context: Context) {
    /** The app's label, as the launcher shows it. */
    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
