package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Shows, while a crop corner is dragged, the part of the page round that corner enlarged, with a
 * cross on the corner itself. [setBitmap] gives the page; [magnify] the corner as fractions of it.
 */
class MagnifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var fx = -1f
    private var fy = -1f
    private val src = Rect()
    private val dst = RectF()
    private val clip = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    init {
        visibility = INVISIBLE
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if (bitmap == null) hide()
        invalidate()
    }

    fun magnify(fx: Float, fy: Float) {
        this.fx = fx
        this.fy = fy
        visibility = if (bitmap != null) VISIBLE else INVISIBLE
        invalidate()
    }

    fun hide() {
        fx = -1f
        fy = -1f
        visibility = INVISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        if (fx < 0 || fy < 0 || width == 0 || height == 0) return
        // A window of a quarter of the view's size in page pixels, drawn at four times.
        val half = (bmp.width.coerceAtMost(bmp.height) / 16).coerceAtLeast(1)
        val cx = (fx * bmp.width).toInt()
        val cy = (fy * bmp.height).toInt()
        src.set(cx - half, cy - half, cx + half, cy + half)
        dst.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addOval(dst, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bmp, src, dst, paint)
        canvas.restore()
        canvas.drawOval(dst, linePaint)
        canvas.drawLine(width / 2f, height * 0.35f, width / 2f, height * 0.65f, linePaint)
        canvas.drawLine(width * 0.35f, height / 2f, width * 0.65f, height / 2f, linePaint)
    }
}
