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
