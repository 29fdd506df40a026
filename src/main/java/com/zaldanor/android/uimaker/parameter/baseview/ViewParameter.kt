package com.zaldanor.android.uimaker.parameter.baseview

import android.view.ViewGroup
import com.zaldanor.android.uimaker.parameter.ClickEnum
import com.zaldanor.android.uimaker.parameter.attribute.ColorParameter
import com.zaldanor.android.uimaker.parameter.attribute.ImageFile

/**
 * What every view of a page's JSON may give. [view] names the kind of view; sizes are in dp, or
 * MATCH_PARENT (-1) / WRAP_CONTENT (-2).
 */
abstract class ViewParameter {
    var view: String? = null
    var tag: String? = null
    var click: ClickEnum? = null
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var marginLeft: Int = 0
    var marginTop: Int = 0
    var marginRight: Int = 0
    var marginBottom: Int = 0
    var padding: Int = 0
    var background: ImageFile? = null
    var backgroundColor: ColorParameter? = null
}
