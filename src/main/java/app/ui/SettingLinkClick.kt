/*
 * Opens the link of a tapped extra-info item in a browser, with the settings activity as context;
 * an item whose link is null does nothing.
 */
package app.ui

import app.network.WebNavigator
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.jalmelin.monitor.ui.main.SettingActivity

internal class SettingLinkClick(
    val activity: SettingActivity
) : (ExtraInfoLayout.ExtraInfo) -> Unit {

    override fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        activity.let {
            info.link?.let { link ->
                WebNavigator.openBrowser(it, link, null)
            }
        }
    }
}
