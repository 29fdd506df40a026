package com.zaldanor.android.uimaker.parameter.baseview

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter

/**
 * A text of a page's JSON. A string resource named by [setTextResId] wins over [text].
 */
open class TextViewParameter : ViewParameter() {
    var text: String? = null
    private var textResId: String? = null
    /** In sp; 0 keeps the view's size. */
    var textSize: Float = 0f
    var textColor: ColorParameter? = null
    var bold: Boolean = false
    /** "center", "start" or "end"; null keeps the view's gravity. */
    var gravity: String? = null

    fun setTextResId(name: String) {
        textResId = name
    }

    /** Gives textView this text, size, colour, style, gravity and width. */
    fun applyTo(textView: TextView, resourceConverter: ResourceConverter) {
        val resId = textResId?.let { resourceConverter.getStringRes(it) } ?: 0
        if (resId != 0) textView.setText(resId) else text?.let { textView.text = it }
        if (textSize > 0f) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        textColor?.toColorInt()?.let { textView.setTextColor(it) }
        if (bold) textView.setTypeface(textView.typeface, Typeface.BOLD)
        when (gravity) {
            "center" -> textView.gravity = Gravity.CENTER
            "start" -> textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "end" -> textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        textView.layoutParams?.let {
            it.width = if (width > 0) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), textView.resources.displayMetrics).toInt() else width
            textView.layoutParams = it
        }
    }
}
