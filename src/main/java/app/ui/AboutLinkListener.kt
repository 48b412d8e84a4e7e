/*
 * Opens the link of a tapped ExtraInfo entry in WebNavigator without a title.
 */
package app.ui

import app.network.WebNavigator
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.jalmelin.monitor.ui.main.AboutActivity

class AboutLinkListener(
    private val activity: AboutActivity,
) : (ExtraInfoLayout.ExtraInfo) -> Unit {
    override operator fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        val link = info.link
        // Entries with a null link are ignored.
        if (link != null) {
            WebNavigator.openBrowser(activity, link, null)
        }
    }
}
