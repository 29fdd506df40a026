package com.zaldanor.widget.tooltips

import android.view.View
import android.view.ViewTreeObserver

/**
 * Once the tip's view has its size, places it next to the anchor and starts the open animation.
 */
internal class ShowLayoutListener(
    val toolTips: GlToolTips,
    val inflateView: View,
    private val anchor: View,
    private val alignment: GlToolTips.Alignment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (inflateView.width == 0 && inflateView.height == 0) return
        inflateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        toolTips.place(inflateView, anchor, alignment)
        inflateView.post(OpenAnimationRunnable(this))
    }
}
