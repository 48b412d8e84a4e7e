package app.netcheck

import android.app.Activity
import android.graphics.Color
import app.span.SpanBuilder
import app.span.SpanStyle
import app.util.span

class AgreementSpanStyler(
    private val activity: Activity,
    private val mode: Int
) : (SpanBuilder) -> Unit {
    override fun invoke(spanBuilder: SpanBuilder) {
        when (mode) {
            1 -> {
                // Falls back to black when the color cannot be parsed
                var color = Color.BLACK
                try {
                    color = Color.parseColor("#3668FF")
                } catch (e: Exception) {
                }
                spanBuilder.color = color
                // Mode 1 styles the agreement link itself and makes it open the agreement page.
                spanBuilder.onClick = AgreementLinkOpener(activity, 1)
            }
            else -> {
                // Other modes build the full sentence, styling the link part by calling this class
                // again with mode 1.
                spanBuilder.span("我已阅读并同意", SpanStyle)
                spanBuilder.span("《会员服务协议》", AgreementSpanStyler(activity, 1))
            }
        }
    }
}
