package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaldanor.android.picturexx.business.databinding.WidgetFocusableViewBinding

/**
 * An option of the crop screen (widget_focusable_view: icon over label); the chosen one is shown
 * selected.
 */
class FocusableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetFocusableViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The option's icon and label come from the layout that places it (android:src, android:text).
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text)).run {
            binding.iv.setImageDrawable(getDrawable(0))
            binding.tv.text = getText(1)
            recycle()
        }
    }

    fun setFocus() {
        isSelected = true
        binding.iv.isSelected = true
        binding.tv.isSelected = true
    }

    fun removeFocus() {
        isSelected = false
        binding.iv.isSelected = false
        binding.tv.isSelected = false
    }
}
