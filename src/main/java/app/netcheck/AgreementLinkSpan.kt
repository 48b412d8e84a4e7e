package app.netcheck

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.jalmelin.monitor.ui.SimpleBrowserActivity

/**
 * Link span of the agreement texts: index 0 opens the service agreement, 1 the privacy policy, in
 * the in-app browser with the link text (without its 《》) as title; coloured, not underlined.
 */
class AgreementLinkSpan(
    private val textView: TextView,
    private val text: String,
    private val color: Int,
    private val index: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any index other than 0 opens the privacy policy.
        val url = if (index == 0) PrivacyDialogs.serviceUrl else PrivacyDialogs.policyUrl
        // Strips one leading 《 and one trailing 》 only: 《隐私政策》 becomes 隐私政策.
        SimpleBrowserActivity.start(textView.context, url, text.removePrefix("《").removeSuffix("》"))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        // Overrides ClickableSpan's default link colour and underline.
        ds.isUnderlineText = false
    }
}
