/*
 * Runnable that starts the open animation of the listener's toolTips on the listener's
 * inflateView.
 */
package com.zaldanor.widget.tooltips

internal class OpenAnimationRunnable(private val listener: ShowLayoutListener) : Runnable {
    override fun run() {
        val toolTips = listener.toolTips
        toolTips.openAnimation(listener.inflateView)
    }
}
