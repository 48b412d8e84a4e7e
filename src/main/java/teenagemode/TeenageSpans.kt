package teenagemode

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.netcheck.ProviderFactory
import app.netcheck.TeenageLockHelper
import app.span.SpanBuilder
import app.span.SpanStyle
import app.util.span
import com.jalmelin.monitor.teenage.TeenagePasswordActivity

/** The "contact support" piece of the teenage tips: blue, and opens the contact dialog. */
private fun SpanBuilder.contactSupport(activity: Activity) = span("联系客服") {
    it.color = Color.parseColor("#3262F6")
    // The cast throws unless the activity is a FragmentActivity.
    it.onClick = { TeenageLockHelper.showContactDialog(activity as FragmentActivity, ProviderFactory) }
}

/** The tip under the set-password boxes. */
object TeenageSpanHolder {
    @JvmField
    val setPasswordSpan: (SpanBuilder) -> Unit = {
        it.span("开启青少年模式需设置4位数独立密码，关闭青少年模式时需输入该密码。", SpanStyle)
    }
}

/** The lock screen's tip (kind 1). */
class TeenageSpanProvider(private val activity: Activity, @Suppress("UNUSED_PARAMETER") kind: Int) : (SpanBuilder) -> Unit {
    /**
     * kind is ignored: every instance builds the same lock-screen tip.
     */
    override fun invoke(builder: SpanBuilder) {
        builder.span("青少年模式已开启，当前时段无法使用。输入密码可解除锁定，忘记密码请", SpanStyle)
        builder.contactSupport(activity)
    }
}

/** TeenagePasswordActivity's pieces: kind 1 is the enter-password tip, kind 2 the back button. */
class TeenageActionListener(private val activity: TeenagePasswordActivity, private val kind: Int) : (Any) -> Unit {
    /**
     * Kind 1 requires the value to be a SpanBuilder, or the cast throws; any other kind ignores
     * the value and closes the page.
     */
    override fun invoke(value: Any) {
        when (kind) {
            1 -> {
                val builder = value as SpanBuilder
                builder.span("忘记密码请", SpanStyle)
                builder.contactSupport(activity)
            }
            else -> activity.finish()
        }
    }
}
