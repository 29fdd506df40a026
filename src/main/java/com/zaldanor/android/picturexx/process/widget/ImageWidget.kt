package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.zaldanor.android.picturexx.business.databinding.WidgetImageBinding
import kotlin.math.min

/**
 * A page picture fitted in the widget (widget_image), with a loading state. Once a picture is laid
 * out the listener gets the rectangle it fills, in the widget's coordinates.
 */
class ImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ImageLoadListener {
        fun beforeLoad(iw: ImageWidget) {}

        fun afterLoad(iw: ImageWidget, imageRect: Rect) {}

        fun onImageLoaded(imageRect: Rect) {}
    }

    private val binding = WidgetImageBinding.inflate(LayoutInflater.from(context), this, true)
    private var imageLoadListener: ImageLoadListener? = null
    private var touchAvailable = true

    init {
        binding.iv.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.pb.visibility = View.GONE
    }

    fun setImageLoadListener(listener: ImageLoadListener?) {
        imageLoadListener = listener
    }

    fun setLoading(loading: Boolean) {
        binding.pb.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * While false, touches stop at the widget.
     */
    fun setTouchAvailable(available: Boolean) {
        touchAvailable = available
    }

    fun setImageDrawable(drawable: Drawable?) {
        imageLoadListener?.beforeLoad(this)
        binding.iv.setImageDrawable(drawable)
        drawable ?: return
        // The rectangle is known once the new picture is laid out (a view not laid out yet has no
        // size), and the listener runs on the main thread, whichever thread hands the picture in.
        binding.iv.post {
            binding.iv.doOnLayout {
                val rect = imageRect(drawable)
                imageLoadListener?.afterLoad(this, rect)
                imageLoadListener?.onImageLoaded(rect)
            }
        }
    }

    fun updateImageDrawable(drawable: Drawable) {
        setImageDrawable(drawable)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !touchAvailable || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return !touchAvailable || super.onTouchEvent(event)
    }

    private fun imageRect(drawable: Drawable): Rect {
        val iv = binding.iv
        val viewWidth = iv.width - iv.paddingLeft - iv.paddingRight
        val viewHeight = iv.height - iv.paddingTop - iv.paddingBottom
        val dw = drawable.intrinsicWidth
        val dh = drawable.intrinsicHeight
        if (viewWidth <= 0 || viewHeight <= 0 || dw <= 0 || dh <= 0) {
            return Rect(0, 0, viewWidth.coerceAtLeast(0), viewHeight.coerceAtLeast(0))
        }
        val scale = min(viewWidth.toFloat() / dw, viewHeight.toFloat() / dh)
        val w = (dw * scale).toInt()
        val h = (dh * scale).toInt()
        // The picture's place in the widget: its image view's offset plus the centred fit.
        val location = IntArray(2)
        val own = IntArray(2)
        iv.getLocationInWindow(location)
        getLocationInWindow(own)
        val left = location[0] - own[0] + iv.paddingLeft + (viewWidth - w) / 2
        val top = location[1] - own[1] + iv.paddingTop + (viewHeight - h) / 2
        return Rect(left, top, left + w, top + h)
    }
}
