package com.zaldanor.android.picturexx.process.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The page on the eraser screen. The picture fills the view; a finger stroke is drawn while it
 * moves and handed to the listener when the finger lifts.
 */
class EraserImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var fingerPathListener: ((FingerPathInfo) -> Unit)? = null
    private var pointSize = 20f
    private var path: Path? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(128, 61, 105, 241)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setFingerPathListener(listener: (FingerPathInfo) -> Unit) {
        fingerPathListener = listener
    }

    fun updatePointSize(size: Float) {
        pointSize = size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path = Path().apply { moveTo(event.x, event.y) }
            }
            MotionEvent.ACTION_MOVE -> path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                val p = path ?: return true
                // A tap without movement still erases a dot.
                p.lineTo(event.x + 0.1f, event.y)
                path = null
                fingerPathListener?.invoke(
                    FingerPathInfo(p, pointSize, SizeF(width.toFloat(), height.toFloat()))
                )
            }
            MotionEvent.ACTION_CANCEL -> path = null
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path?.let {
            paint.strokeWidth = pointSize
            canvas.drawPath(it, paint)
        }
    }
}
