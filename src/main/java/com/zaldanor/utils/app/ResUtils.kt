/*
 * Resource lookups through the application that UtilsApp supplies, so callers need no Context of
 * their own.
 */
package com.zaldanor.utils.app

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.zaldanor.utils.UtilsApp

/** The app's resources. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = UtilsApp.getApp().getString(id)

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = UtilsApp.getApp().resources.getDimension(id)
}
