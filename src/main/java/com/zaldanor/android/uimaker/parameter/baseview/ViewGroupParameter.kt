package com.zaldanor.android.uimaker.parameter.baseview

import com.google.gson.JsonArray

/**
 * A container of a page's JSON: its [children] are views in the same form. [orientation]
 * ("vertical" or "horizontal") is read by a LinearLayout.
 */
class ViewGroupParameter : ViewParameter() {
    var orientation: String? = null
    var children: JsonArray? = null
}
