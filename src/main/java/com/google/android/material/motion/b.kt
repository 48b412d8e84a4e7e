package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.jalmelin.monitor.views.ArcProgressView

class b(
    private val target: ViewGroup,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind decides the cast of target, so a target of the wrong view type throws
     * ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animator)
            1 -> DrawerLayoutUtils.a(target as DrawerLayout, animator)
            else -> (target as ArcProgressView).progress = animator.animatedValue as Float
        }
    }
}
