/*
 * Adapts ConstraintLayout to the IUIMakerView contract for ViewGroupParameter so it can be driven
 * like other UI-maker views. It ignores incoming parameters and defers drawable loading and color
 * lookup to the interface's default behavior.
 */
package com.zaldanor.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldanor.android.uimaker.parameter.IUIMakerView
import com.zaldanor.android.uimaker.parameter.ResourceConverter
import com.zaldanor.android.uimaker.parameter.UiMakerOnClickListener
import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile
import com.zaldanor.android.uimaker.parameter.baseview.ViewGroupParameter

class GlConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), IUIMakerView<ViewGroupParameter> {

    override val uiMakerViewTag: String
        get() = "GlConstraintLayout"

    override val viewContext: Context
        get() = context

    /**
     * The body is empty, so any ViewGroupParameter passed here leaves the layout unchanged.
     */
    override fun parseParameter(
        loadLocalResource: Boolean,
        resourceConverter: ResourceConverter,
        parameter: ViewGroupParameter
    ) {
    }

    override fun setDrawable(
        loadLocalResource: Boolean,
        file: ImageFile?,
        resourceConverter: ResourceConverter,
        callback: (Drawable) -> Unit
    ) {
        super.setDrawable(loadLocalResource, file, resourceConverter, callback)
    }

    override fun getColor(parameter: ColorParameter?): Int {
        return super.getColor(parameter)
    }

    /**
     * Starts null, and nothing in this class registers it as the view's click listener.
     */
    override var uiMakerOnClickListener: UiMakerOnClickListener? = null
}
