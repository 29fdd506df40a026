package com.zaldanor.android.uimaker.parameter.componentview

import com.zaldanor.android.uimaker.parameter.baseview.ViewParameter

/**
 * The parameter of a component view: [getViewName] is the name of the view class it configures.
 */
abstract class ComponentViewParameter : ViewParameter() {

    abstract fun getViewName(): String

    /** Names of the states the view can show; none by default. */
    open fun multiStateName(): List<String> = mutableListOf()
}
