package app.span

import android.text.SpannableStringBuilder

/**
 * Receiver of the span DSL (app.util.SpanExtensions): the text built so far, and the colour and
 * click action a style sets for the piece it is styling.
 */
class SpanBuilder {
    val text = SpannableStringBuilder()
    /**
     * Both start null. A style sets them for its piece, and SpanStyle leaves them null.
     */
    var color: Int? = null
    var onClick: (() -> Unit)? = null
}

/** The plain style: leaves the piece unstyled. */
object SpanStyle : (SpanBuilder) -> Unit {
    override fun invoke(spanBuilder: SpanBuilder) {}
}
