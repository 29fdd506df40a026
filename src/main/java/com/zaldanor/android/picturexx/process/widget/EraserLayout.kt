package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the eraser's picture at the picture's fitted size: [updateLimit] sets that size, and the
 * children are laid out in it, at the given left/top or centred when those are null.
 */
class EraserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var limitLeft: Int? = null
    private var limitTop: Int? = null
    private var limitWidth = 0
    private var limitHeight = 0

    fun updateLimit(left: Int?, top: Int?, width: Int, height: Int) {
        limitLeft = left
        limitTop = top
        limitWidth = width
        limitHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (limitWidth <= 0 || limitHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        val w = MeasureSpec.makeMeasureSpec(limitWidth, MeasureSpec.EXACTLY)
        val h = MeasureSpec.makeMeasureSpec(limitHeight, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).takeIf { it.visibility != View.GONE }?.measure(w, h)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (limitWidth <= 0 || limitHeight <= 0) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        val l = limitLeft ?: ((right - left - limitWidth) / 2)
        val t = limitTop ?: ((bottom - top - limitHeight) / 2)
        for (i in 0 until childCount) {
            getChildAt(i).takeIf { it.visibility != View.GONE }
                ?.layout(l, t, l + limitWidth, t + limitHeight)
        }
    }
}
