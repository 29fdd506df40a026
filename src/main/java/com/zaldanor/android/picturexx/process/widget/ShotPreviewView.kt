/*
 * Shows a stack of up to two preview images plus a count label. The first bitmap fills slot 1 and
 * the second fills slot 2. From the third on, slot 1 gets the previous bitmap, taken from the copy
 * kept in lastBitmap, and slot 2 gets the newest, so the two latest always show. Each image is
 * sized to fit inside the box given by setMaxPreviewSize, which must be called before the first
 * bitmap arrives. clean returns everything to the initial hidden state.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.databinding.ViewShotPreviewBinding
import com.zaldanor.utils.stability.LogUtils

class ShotPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { ViewShotPreviewBinding.inflate(LayoutInflater.from(context), null, false) }

    var curFillCount = 0
        private set

    private var maxPreviewWidth = 0
    private var maxPreviewHeight = 0

    /**
     * An immutable copy of the last bitmap shown, used for slot 1 from the third call onward.
     */
    private var lastBitmap: Bitmap? = null

    var directCount: Int? = null

    init {
        addView(binding.root)
        initView()
    }

    private fun initView() {
        binding.flPreview1.visibility = View.GONE
        binding.flPreview2.visibility = View.GONE
        binding.tvPreviewCount.visibility = View.GONE

    }

    /**
     * Fits by aspect ratio: with max 200x100 (ratio 2), a 400x100 bitmap (ratio 4) gets width 200,
     * and a 100x100 bitmap gets height 100. If the max size is still 0,0, the ratio is NaN, the
     * else branch runs and the height becomes 0.
     */
    private fun setAdjustBitmap(imageView: ImageView, bitmap: Bitmap) {
        // The cast requires the ImageView to have FrameLayout layout params, otherwise it throws.
        val layoutParams = imageView.layoutParams as LayoutParams
        val previewBitmapRatio = bitmap.width.toFloat() / bitmap.height
        if (previewBitmapRatio > (maxPreviewWidth.toFloat() / maxPreviewHeight)) {
            layoutParams.width = maxPreviewWidth
            layoutParams.height = LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = LayoutParams.WRAP_CONTENT
            layoutParams.height = maxPreviewHeight
        }
        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(bitmap)
    }

    private fun setPreviewCount(count: Int) {
        if (binding.tvPreviewCount.visibility != View.VISIBLE) binding.tvPreviewCount.visibility = View.VISIBLE
        binding.tvPreviewCount.text = (directCount ?: count).toString()
    }

    private var cornerSize = 0f
    fun setPreviewCorner(corner: Float) {
        cornerSize = corner
    }

    fun clean() {
        curFillCount = 0
        directCount = null
        lastBitmap = null
        binding.flPreview1.visibility = View.GONE
        binding.flPreview2.visibility = View.GONE
        binding.tvPreviewCount.visibility = View.GONE

        binding.ivPreview1.setImageBitmap(null)
        binding.ivPreview2.setImageBitmap(null)
    }

    fun setMaxPreviewSize(width: Int, height: Int) {
        this.maxPreviewHeight = height
        this.maxPreviewWidth = width
    }

    @Synchronized
    fun setPreviewBitmap(bitmap: Bitmap) {
        // E.g. on the third call, slot 1 gets the second bitmap's copy and slot 2 gets the third
        // bitmap.
        curFillCount++
        when (curFillCount) {
            1 -> {
                binding.flPreview1.visibility = View.VISIBLE
                binding.ivPreview1.apply {
                    setAdjustBitmap(this, bitmap)
                }
            }
            2 -> {
                binding.flPreview2.visibility = View.VISIBLE
                binding.ivPreview2.apply {
                    setAdjustBitmap(this, bitmap)
                }
            }
            else -> {
                lastBitmap?.let {
                    binding.ivPreview1.apply {
                        setAdjustBitmap(this, it)
                    }
                }

                binding.ivPreview2.apply {
                    setAdjustBitmap(this, bitmap)
                }
            }
        }
        // The copy is taken after display so the next call can move it to slot 1. If copying
        // fails, lastBitmap becomes null, and the next call leaves slot 1 unchanged.
        lastBitmap = try {
            bitmap.copy(bitmap.config, false)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
        setPreviewCount(curFillCount)
    }
}
