package com.zaldanor.base.utils

import com.zaldanor.android.core.app.AppContext

/**
 * Which variant of a tested page to open.
 */
object AbTestUtil {

    /** The billing page shown for conversion: the app's configured default memo. */
    @get:JvmName("conversionPageId")
    val conversionPageId: Int
        get() = AppContext.getConfig("BUI_DEFAULT_MEMO").toInt()

    fun getConversionPageId(): Int = conversionPageId
}
