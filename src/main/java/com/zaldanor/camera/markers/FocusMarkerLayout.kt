package com.zaldanor.camera.markers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows a focus ring where the camera was asked to focus; the ring shrinks in and fades out.
 */
class FocusMarkerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val size = (64 * resources.displayMetrics.density).toInt()

    private val marker = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2f * resources.displayMetrics.density
        }

        override fun onDraw(canvas: Canvas) {
            val r = width / 2f - paint.strokeWidth
            canvas.drawCircle(width / 2f, height / 2f, r, paint)
        }
    }

    init {
        marker.alpha = 0f
        addView(marker, LayoutParams(size, size))
    }

    /**
     * Centres the ring on ([x], [y]) shifted by ([offsetX], [offsetY]), in this layout's pixels.
     */
    fun focus(x: Float, y: Float, offsetX: Float, offsetY: Float) {
        marker.animate().cancel()
        marker.translationX = x + offsetX - size / 2f
        marker.translationY = y + offsetY - size / 2f
        marker.scaleX = 1.4f
        marker.scaleY = 1.4f
        marker.alpha = 1f
        marker.animate().scaleX(1f).scaleY(1f).setStartDelay(0L).setDuration(300L).withEndAction {
            marker.animate().alpha(0f).setStartDelay(600L).setDuration(300L).start()
        }.start()
    }
}
