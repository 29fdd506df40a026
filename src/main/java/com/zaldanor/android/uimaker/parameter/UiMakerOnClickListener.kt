package com.zaldanor.android.uimaker.parameter

/**
 * Hears the actions of the views UIMaker builds.
 */
interface UiMakerOnClickListener {
    fun onClick(clickEnum: ClickEnum)
}
