package com.zaldanor.widget.uitls

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.doOnPreDraw

/**
 * Gives a group of text views one text size, so that each fits its width.
 */
object TextSizeUtils {

    private const val STEP_PX = 1f

    /**
     * Once laid out, each view is shrunk until its text takes at most maxLines lines, but not
     * below minSize (px); then all get the smallest size found.
     */
    fun autoSizeAndUnify(views: List<TextView>, maxLines: Int, minSize: Float) {
        if (views.isEmpty()) return
        views.forEach { it.maxLines = maxLines }
        views.last().doOnPreDraw {
            val size = views.minOf { fittingSize(it, maxLines, minSize) }
            views.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
        }
    }

    /** As [autoSizeAndUnify] with one line each and no lower bound but 1 px. */
    fun smartTextListSize(views: List<TextView>) = autoSizeAndUnify(views, 1, STEP_PX)

    private fun fittingSize(view: TextView, maxLines: Int, minSize: Float): Float {
        val width = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
        var size = view.textSize
        if (width <= 0) return size
        val paint = TextPaint(view.paint)
        while (size > minSize) {
            paint.textSize = size
            @Suppress("DEPRECATION")
            val lines = StaticLayout(view.text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).lineCount
            if (lines <= maxLines) break
            size -= STEP_PX
        }
        return size.coerceAtLeast(minSize)
    }
}
