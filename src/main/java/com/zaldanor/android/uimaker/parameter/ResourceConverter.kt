package com.zaldanor.android.uimaker.parameter

import android.content.Context

/**
 * Turns the resource names a page's JSON gives into the app's resource ids (0 when there is none).
 * A path such as "img/bg_button.png" names the drawable bg_button.
 */
class ResourceConverter(private val context: Context) {

    private fun id(name: String, type: String): Int =
        context.resources.getIdentifier(
            name.substringAfterLast('/').substringBefore('.'), type, context.packageName
        )

    fun getDrawableRes(name: String): Int = id(name, "drawable")

    fun getStringRes(name: String): Int = id(name, "string")
}
