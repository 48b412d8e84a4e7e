/*
 * Builds and shows a privacy-consent dialog in one of two layouts, and prepares agreement URLs
 * from Koin properties. The URL fields are computed once, when the object is first touched, by
 * appending the configured channel to each property. showPrivacyDialog inflates a binding and
 * fills its welcome line through setWelcomeText. That method may keep polling AdConfigCache in the
 * background until a business id appears. The dialog then makes the two agreement titles tappable
 * through setClickableSpans and sends the agree and disagree buttons to the caller's actions.
 * Agreeing does nothing until the check control is set, and the dialog cannot be dismissed by back
 * or outside touch.
 */
package app.netcheck

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.jalmelin.monitor.databinding.DialogPrivacyBinding
import com.jalmelin.monitor.databinding.DialogPrivacyStrictBinding
import com.whzm.monitor.R

import app.config.AppConfig
import app.config.channel
import app.dialog.AppDialog
import app.permission.PermissionResultAction
import androidx.core.text.buildSpannedString
import app.util.onClick

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object PrivacyDialogs : KoinComponent {

    /**
     * Resolved once under a lock. The URL initializers below read it, so AppConfig must already be
     * registered in Koin before this object is first used.
     */
    val config: AppConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppConfig>()
    }

    /**
     * The non-null cast fails during object initialization if the Koin property is not set.
     */
    @JvmField
    val serviceUrl: String = (getKoin().getProperty<String>("serviceUrl") as String) + config.channel()

    @JvmField
    val policyUrl: String = (getKoin().getProperty<String>("policyUrl") as String) + config.channel()

    @JvmField
    val memberUrl: String = (getKoin().getProperty<String>("memberUrl") as String) + config.channel()

    @JvmField
    val collectUserInfoUrl: String =
        (getKoin().getProperty<String>("collectUserInfoUrl") as String) + config.channel()

    @JvmField
    val thirdPartyInfoUrl: String =
        (getKoin().getProperty<String>("thirdPartyInfoUrl") as String) + config.channel()

    /**
     * 设置欢迎语，应用名称等.
     */
    private fun setWelcomeText(activity: FragmentActivity, tvBusiness: TextView) {
        val welcome = "欢迎来到${activity.getString(R.string.app_name)}"
        // The %s placeholder is later filled with the business id by String.format.
        val welcomeWithBusinessId = "欢迎来到${activity.getString(R.string.app_name)}（%s）"

        tvBusiness.text = welcome

        // A cached id is shown at once. Otherwise the plain welcome set above stays visible until
        // polling finds one.
        var businessId = AdConfigCache.getBusinessId()
        if (businessId.isNotEmpty()) {
            tvBusiness.text = String.format(welcomeWithBusinessId, businessId)
        } else {
            // Runs in the activity's lifecycleScope, so the polling is cancelled when the activity
            // is destroyed.
            activity.lifecycleScope.launch {
                flow {
                    // Checks once per second, emits the first non-empty id and stops. If no id
                    // ever appears, the loop runs until the scope is cancelled.
                    while (true) {
                        businessId = AdConfigCache.getBusinessId()
                        if (businessId.isNotEmpty()) {
                            emit(businessId)
                            break
                        }
                        delay(1000)
                    }
                }.collectLatest {
                    tvBusiness.text = String.format(welcomeWithBusinessId, it)
                }
            }
        }
    }

    @JvmStatic fun setClickableSpans(
        tvContent: TextView,
        colorPrimary: Int,
        fullText: String,
        highlightText: String,
        otherHighlightText: String,
        prefixText: String? = null,
        prefixClick: () -> Unit
    ) {
        // Both highlight strings must occur in fullText, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start. For example, with "《服务协议》及《隐私协议》" the first span
        // covers 0..6 and the second covers 7..13.
        val startIndex = fullText.indexOf(highlightText)
        val endIndex = startIndex + highlightText.length
        val secondStartIndex = fullText.indexOf(otherHighlightText)
        val secondEndIndex = secondStartIndex + otherHighlightText.length
        val spannableString = SpannableStringBuilder(fullText)
        // prefixClick is attached only when prefixText is given. With null, the callback is never
        // wired.
        if (prefixText != null) {
            val prefixTextIndex = fullText.indexOf(prefixText)
            val prefixTextEndIndex = prefixTextIndex + prefixText.length
            val prefixSpan = PrefixClickSpan(
                prefixClick
            )
            spannableString.setSpan(
                prefixSpan,
                prefixTextIndex,
                prefixTextEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The trailing 0 and 1 are passed to AgreementLinkSpan to tell the first link from the
        // second.
        val clickableSpan = AgreementLinkSpan(tvContent, highlightText, colorPrimary, 0)
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val otherClickableSpan = AgreementLinkSpan(tvContent, otherHighlightText, colorPrimary, 1)
        spannableString.setSpan(
            otherClickableSpan,
            secondStartIndex,
            secondEndIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the text never reach the clickable spans.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = spannableString
        // A transparent highlight keeps a tapped link from getting a colored background. The catch
        // falls back to black if parsing throws.
        tvContent.highlightColor = try {
            Color.parseColor("#00000000")
        } catch (e: java.lang.Exception) {
            Color.BLACK
        }
    }

    /**
     * 隐私政策弹窗
     */
    fun showPrivacyDialog(
        activity: FragmentActivity,
        mustTopShow: Boolean,
        agreeAction: PermissionResultAction?,
        denyAction: PermissionResultAction?
    ) {
        val dialog = AppDialog(activity)
        // This is the link color handed to both agreement spans, with black as the fallback if
        // parsing throws.
        val colorPrimary = try {
            Color.parseColor("#0060FF")
        } catch (e: java.lang.Exception) {
            Color.BLACK
        }
        // The strict layout is used only when mustTopShow is true and the channel equals "003".
        // Every other case gets the default layout.
        if (mustTopShow && config.channel() == "003") {
            DialogPrivacyStrictBinding.inflate(LayoutInflater.from(activity)).run {
                dialog.setContentView(root)
                // 欢迎来到
                setWelcomeText(activity, mustBusinessTv)
                setClickableSpans(
                    mustPrivacyTv,
                    colorPrimary,
                    "《服务协议》及《隐私协议》",
                    "《服务协议》",
                    "《隐私协议》",
                    null,
                    {
                        mustCheckBox.isChecked = !mustCheckBox.isChecked
                    }
                )
                mustContentTv.text = buildSpannedString {
                    append(activity.getString(R.string.app_name))
                }
                mustAgreeAny.onClick {
                    // Agree is ignored until the checkbox is checked. Dismiss is skipped for a
                    // finishing activity, but agreeAction still runs.
                    if (mustCheckBox.isChecked) {
                        if (!activity.isFinishing) {
                            dialog.dismiss()
                        }
                        agreeAction?.invoke()
                    }
                }
                mustDisagreeAny.onClick {
                    dialog.dismiss()
                    denyAction?.invoke()
                }
            }
        } else {
            DialogPrivacyBinding.inflate(LayoutInflater.from(activity)).run {
                dialog.setContentView(root)
                // 欢迎来到
                setWelcomeText(activity, mustBusinessTv)
                // The longer sentence shifts the link ranges. The first link covers 5..11 and the
                // second covers 12..18.
                setClickableSpans(
                    mustPrivacyTv,
                    colorPrimary,
                    "查看完整版《服务协议》及《隐私协议》",
                    "《服务协议》",
                    "《隐私协议》",
                    null
                ) {
                    // Do nothing
                }
                mustContentTv.text = buildSpannedString {
                    append(activity.getString(R.string.app_name))
                }
                mustAgreeAny.onClick {
                    // In this layout, the selected state of mustCheckIv acts as the consent check.
                    if (mustCheckIv.isSelected) {
                        dialog.dismiss()
                        agreeAction?.invoke()
                    }
                }
                mustDisagreeAny.onClick {
                    dialog.dismiss()
                    denyAction?.invoke()
                }
                // Toggles the selection and swaps which button is visible. Selecting shows agree
                // and hides disagree, and deselecting does the reverse.
                mustCheckIv.onClick {
                    val check = mustCheckIv.isSelected
                    mustCheckIv.isSelected = !check
                    if (!check) {
                        mustAgreeAny.isVisible = true
                        mustDisagreeAny.isVisible = false
                    } else {
                        mustAgreeAny.isVisible = false
                        mustDisagreeAny.isVisible = true
                    }
                }
            }
        }
        // Both flags are off, so the dialog closes only through the agree or disagree handlers.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Showing a dialog on a finishing activity is skipped, and the dialog is simply never
        // displayed in that case.
        if (activity.isFinishing.not()) {
            dialog.show()
        }
    }
}
