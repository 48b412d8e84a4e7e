package app.util

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpanBuilder

/**
 * The span DSL: buildSpan runs a block on a new SpanBuilder and returns its text; append adds a
 * piece of text styled by a block that may set its colour and click action.
 */
object SpanExtensions {
    @JvmStatic
    fun buildSpan(block: (SpanBuilder) -> Unit): CharSequence {
        val builder = SpanBuilder()
        block(builder)
        return builder.text
    }

    @JvmStatic
    fun append(builder: SpanBuilder, text: String, style: (SpanBuilder) -> Unit) {
        // The style block writes into a throwaway builder; only its color and onClick are used,
        // and any text it appends is dropped.
        val piece = SpanBuilder()
        style(piece)
        // start and end bracket only the newly appended text, so styles never spill onto earlier
        // pieces. Example: "ab" then "cd" styles 2 to 4.
        val start = builder.text.length
        builder.text.append(text)
        val end = builder.text.length
        val color = piece.color
        val onClick = piece.onClick
        // A click action wins over a plain colour, and the colour is then applied through
        // updateDrawState rather than a second span.
        if (onClick != null) {
            builder.text.setSpan(object : ClickableSpan() {
                // Fires only if the TextView has a LinkMovementMethod.
                override fun onClick(widget: View) = onClick()

                override fun updateDrawState(ds: TextPaint) {
                    if (color != null) ds.color = color
                    // Clickable text is never underlined.
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (color != null) {
            builder.text.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Unidentified step of DispatchAction kind 1, which nothing in the tree builds. */
    @JvmStatic
    fun bind(@Suppress("UNUSED_PARAMETER") item: app.view.ViewItem) {
    }
}

/** Same as SpanExtensions.append, as an extension of the builder. */
fun SpanBuilder.span(text: String, style: (SpanBuilder) -> Unit) = SpanExtensions.append(this, text, style)
