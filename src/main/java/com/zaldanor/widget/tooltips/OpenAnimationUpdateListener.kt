/*
 * Listener that paints the given ViewGroup's background with each animated value, which must be an
 * Int colour.
 */
package com.zaldanor.widget.tooltips

import android.animation.ValueAnimator
import android.view.ViewGroup

internal class OpenAnimationUpdateListener(private val viewGroup: ViewGroup) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        viewGroup.setBackgroundColor(animator.animatedValue as Int)
    }
}
