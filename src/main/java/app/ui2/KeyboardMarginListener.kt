package app.ui2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Watches the suggestion sheet's layout: while the soft keyboard covers more than a quarter of the
 * screen, tv_tip is lifted by the keyboard's height (FeedDialogs.setBottomMargin); once it closes,
 * the margin goes back to 0. The margin is only set when the keyboard height changes, since
 * setting it lays the sheet out again.
 */
class KeyboardMarginListener(private val tvTip: TextView, private val root: View) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * -1 makes the first layout set the margin unless the computed height also happens to be -1.
     */
    private var lastKeyboard = -1

    override fun onGlobalLayout() {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.resources.displayMetrics.heightPixels
        // Example: a 2340 px screen with the visible frame ending at 1440 gives a 900 px keyboard,
        // which is over 585 (2340 / 4), so tv_tip is lifted.
        val keyboard = screenHeight - visible.bottom
        // Skipping equal heights stops the margin change from causing another layout pass, which
        // would call this again.
        if (keyboard == lastKeyboard) return
        lastKeyboard = keyboard
        FeedDialogs.setBottomMargin(keyboard > screenHeight / 4, tvTip, keyboard)
    }
}
