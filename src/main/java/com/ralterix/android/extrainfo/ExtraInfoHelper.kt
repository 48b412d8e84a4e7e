package com.ralterix.android.extrainfo

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Fills an ExtraInfoLayout: one line per entry of both lists, kept current while the scope lives;
 * a tap on a line hands its entry to onClick.
 */
class ExtraInfoHelper(private val layout: ExtraInfoLayout) {
    fun bind(
        scope: CoroutineScope,
        primary: Flow<List<ExtraInfoLayout.ExtraInfo>>,
        secondary: Flow<List<ExtraInfoLayout.ExtraInfo>>,
        onClick: (ExtraInfoLayout.ExtraInfo) -> Unit,
    ) {
        // The collect body touches views, so the scope must dispatch on the main thread.
        // Collection stops when the scope is cancelled.
        scope.launch {
            // combine waits until both flows have emitted once, then re-emits on either. Primary
            // entries come first, then secondary.
            combine(primary, secondary) { a, b -> a + b }.collect { entries ->
                layout.removeAllViews()
                for (info in entries) {
                    val line = TextView(layout.context)
                    line.text = info.title
                    // The float setter takes sp.
                    line.textSize = 13f
                    // Pixels, not dp.
                    line.setPadding(36, 24, 36, 24)
                    line.setOnClickListener { onClick(info) }
                    layout.addView(line)
                }
            }
        }
    }
}
