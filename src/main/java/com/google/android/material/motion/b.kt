/*
 * Animator listener that writes each animated Float into the target's progress; every kind takes
 * this path, so the target must be an ArcProgressView or the cast throws.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.jalmelin.monitor.views.ArcProgressView

class b(
    private val target: ViewGroup,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Kinds 0 and 1 drove material 1.8+ views that material 1.4.0 lacks; nothing creates them.
            else -> (target as ArcProgressView).progress = animator.animatedValue as Float
        }
    }
}
