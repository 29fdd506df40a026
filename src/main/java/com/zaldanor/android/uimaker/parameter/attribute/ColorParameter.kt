package com.zaldanor.android.uimaker.parameter.attribute

import android.graphics.Color

/**
 * A colour in a page's JSON: "#RRGGBB" or "#AARRGGBB".
 */
class ColorParameter {
    var color: String? = null

    /** The colour as an int; null when none or an unreadable one is given. */
    fun toColorInt(): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
