package app.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Keeps the counter of the feed suggestion input in tv_tip current: 12 characters show "12/200".
 * Nothing here limits input. kind 0 is the only form.
 */
class SuggestionLengthWatcher(private val tvTip: TextView, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Counts UTF-16 chars, so an emoji may add 2. The 200 is only shown here and enforces
        // nothing.
        tvTip.text = "${s.length}/200"
    }
}
