package app.effects

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** View animations. */
object ViewEffects {
    /** Blinks [view] (the "recording" clock) until it is cleared. */
    @JvmStatic
    fun animate(view: View) {
        // Fades to 30% and back every 800 ms; clearAnimation stops it.
        view.startAnimation(AlphaAnimation(1f, 0.3f).apply {
            duration = 800
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }
}
