package com.zaldanor.android.picturexx.process.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.zaldanor.android.picturexx.entity.ImageUrl
import kotlin.math.hypot
import kotlin.math.min

/**
 * A page's original picture with its crop quadrilateral, whose four corners (fractions of the
 * picture, top-left clockwise) can be dragged. [image] and [points] set what is shown; a finished
 * drag reports the new corners, then tells that the drag ended.
 */
class CropWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val image = MutableLiveData<ImageUrl>()
    val points = MutableLiveData<List<PointF>>()

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var magnifier: MagnifierView? = null
    private var onPointsChanged: ((List<PointF>) -> Unit)? = null
    private var onDragEnd: (() -> Unit)? = null
    private var current: MutableList<PointF> = mutableListOf()
    private var dragIndex = -1
    private val imageRect = RectF()
    private val path = Path()
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(61, 105, 241)
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    init {
        setWillNotDraw(false)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        image.observeForever { url ->
            val loadable = url?.glideLoadable
            if (loadable == null) {
                imageView.setImageDrawable(null)
            } else {
                Glide.with(imageView).load(loadable).into(imageView)
            }
        }
        points.observeForever {
            current = it?.map { p -> PointF(p.x, p.y) }?.toMutableList() ?: mutableListOf()
            invalidate()
        }
    }

    fun bindMagnifierView(
        magnifierView: MagnifierView,
        onPointsChanged: (List<PointF>) -> Unit,
        onDragEnd: () -> Unit
    ) {
        magnifier = magnifierView
        this.onPointsChanged = onPointsChanged
        this.onDragEnd = onDragEnd
    }

    private fun updateImageRect(): Boolean {
        val d = imageView.drawable ?: return false
        val dw = d.intrinsicWidth
        val dh = d.intrinsicHeight
        if (dw <= 0 || dh <= 0 || imageView.width == 0 || imageView.height == 0) return false
        val scale = min(imageView.width.toFloat() / dw, imageView.height.toFloat() / dh)
        val w = dw * scale
        val h = dh * scale
        imageRect.set(
            imageView.left + (imageView.width - w) / 2,
            imageView.top + (imageView.height - h) / 2,
            imageView.left + (imageView.width + w) / 2,
            imageView.top + (imageView.height + h) / 2
        )
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (current.size != 4 || !updateImageRect()) return
        path.reset()
        current.forEachIndexed { i, p ->
            val x = imageRect.left + p.x * imageRect.width()
            val y = imageRect.top + p.y * imageRect.height()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        canvas.drawPath(path, linePaint)
        current.forEach { p ->
            val x = imageRect.left + p.x * imageRect.width()
            val y = imageRect.top + p.y * imageRect.height()
            canvas.drawCircle(x, y, 8f * density, handlePaint)
            canvas.drawCircle(x, y, 8f * density, linePaint)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (current.size != 4 || !updateImageRect()) return false
        val fx = ((event.x - imageRect.left) / imageRect.width()).coerceIn(0f, 1f)
        val fy = ((event.y - imageRect.top) / imageRect.height()).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest corner within reach of the finger is taken.
                val reach = 32f * density
                dragIndex = -1
                var best = Float.MAX_VALUE
                current.forEachIndexed { i, p ->
                    val d = hypot(
                        imageRect.left + p.x * imageRect.width() - event.x,
                        imageRect.top + p.y * imageRect.height() - event.y
                    )
                    if (d < reach && d < best) {
                        best = d
                        dragIndex = i
                    }
                }
                if (dragIndex < 0) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                magnifier?.magnify(current[dragIndex].x, current[dragIndex].y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragIndex < 0) return false
                current[dragIndex] = PointF(fx, fy)
                magnifier?.magnify(fx, fy)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragIndex < 0) return false
                dragIndex = -1
                magnifier?.hide()
                parent?.requestDisallowInterceptTouchEvent(false)
                onPointsChanged?.invoke(current.map { PointF(it.x, it.y) })
                onDragEnd?.invoke()
            }
        }
        return true
    }
}
