/*
 * Text view that plugs into UIMaker: it reports a fixed tag, exposes its own context, holds a
 * click listener that starts as null, and lets the TextViewParameter apply itself with the given
 * resource converter. setMediumStyle swaps between the sans-serif-medium family at normal style
 * and the default typeface.
 */
package com.zaldanor.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaldanor.android.uimaker.parameter.IUIMakerView
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.baseview.TextViewParameter

/**
 * Text view that can switch to the medium-weight font; a UIMaker view that takes its text from a
 * [TextViewParameter].
 */
open class GlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), IUIMakerView<TextViewParameter> {

    /**
     * Fixed name by which UIMaker identifies this view type.
     */
    override val uiMakerViewTag: String
        get() = "GlTextView"

    override val viewContext: Context
        get() = context

    override var uiMakerOnClickListener: UiMakerOnClickListener? = null

    override fun parseParameter(loadLocalResource: Boolean, resourceConverter: ResourceConverter, parameter: TextViewParameter) {
        parameter.applyTo(this, resourceConverter)
    }

    fun setMediumStyle(medium: Boolean) {
        // false sets Typeface.DEFAULT, which replaces any typeface set earlier, for example from
        // XML.
        typeface = if (medium) Typeface.create("sans-serif-medium", Typeface.NORMAL) else Typeface.DEFAULT
    }
}
