/*
 * Serves the VIP screen as one callback type whose index picks the job. Index 0 reacts to a result
 * code, 1 and 4 finish with a result, 2 and 3 build the agreement span, and the rest select a pay
 * method.
 */
package app.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.span.SpanBuilder
import app.util.SpanExtensions
import com.jalmelin.monitor.ui.main.VipActivity
import kotlinx.coroutines.launch

class VipActivityHandler(
    private val target: VipActivity,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // p1 must be a Number here. Only 200 starts loading the payment config, and any
                // other code is ignored.
                val p1 = (p1 as Number).toInt()
                if (p1 == 200) {
                    target.lifecycleScope.launch { VipActivityLoader(target).run() }
                }
            }

            1 -> {
                VipActivity.finishWithResult(target)
            }

            // The argument is cast to the type the index expects, so a mismatch throws
            // ClassCastException.
            2, 3 -> applySpan(span = p1 as SpanBuilder)
            else -> onClick(view = p1 as View)
        }
    }

    fun onClick(view: View) {
        when (index) {
            4 -> {
                VipActivity.finishWithResult(target)
            }

            5 -> {
                val activity = target
                activity.selectPayMethod(activity.payMethodWeChat)
            }

            else -> {
                val activity = target
                activity.selectPayMethod(activity.payMethodAli)
            }
        }
    }

    fun applySpan(span: SpanBuilder) {
        when (index) {
            2 -> {
                val target = target
                var color = Color.BLACK
                try {
                    color = Color.parseColor("#0060FF")
                } catch (e: Exception) {
                    // Ignore error
                }
                span.color = color
                span.onClick = VipActivityAction(target, 1)
            }

            else -> {
                val target2 = target
                SpanExtensions.append(span, "《会员服务协议》", VipActivityHandler(target2, 2))
            }
        }
    }
}
