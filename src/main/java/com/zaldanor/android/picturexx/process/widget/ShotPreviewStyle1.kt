/*
 * Shows a single preview image with a running counter. Each setPreviewBitmap replaces the image
 * with the newest bitmap, increments curFillCount and shows the count label. clean resets the
 * counter and override and hides the label.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.zaldanor.android.picturexx.business.databinding.ViewShotPreviewStyle1Binding

class ShotPreviewStyle1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this view, so no addView is needed.
     */
    private val binding = ViewShotPreviewStyle1Binding.inflate(LayoutInflater.from(context), this, true)

    var curFillCount = 0
        private set

    /**
     * When set, shown in place of curFillCount; clean clears it.
     */
    var directCount: Int? = null

    init {
        initView()

    }

    private fun initView() {

    }

    private fun setAdjustBitmap(imageView: ImageView, bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }

    private fun setPreviewCount(count: Int) {
        if (binding.tvPreviewCount.visibility != View.VISIBLE) binding.tvPreviewCount.visibility = View.VISIBLE
        // E.g. directCount 5 shows "5" whatever the fill count is.
        binding.tvPreviewCount.text = (directCount ?: count).toString()
    }

    fun clean() {
        curFillCount = 0
        directCount = null
        binding.tvPreviewCount.visibility = View.GONE

        binding.ivPreview.setImageBitmap(null)
    }

    /**
     * The lock is on this view instance, so concurrent calls cannot lose a counter increment.
     */
    @Synchronized
    fun setPreviewBitmap(bitmap: Bitmap) {
        curFillCount++
        binding.ivPreview.apply {
            setAdjustBitmap(this, bitmap)
        }
        setPreviewCount(curFillCount)
    }
}
