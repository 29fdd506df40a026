/*
 * Converts dp to whole pixels, e.g. 10 dp at density 1.5 gives 15, and reads the screen width.
 */
package com.zaldanor.utils.ui

import com.zaldanor.utils.UtilsApp
import kotlin.math.roundToInt

object ViewUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * UtilsApp.getApp().resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun getScreenWidth(): Int = UtilsApp.getApp().resources.displayMetrics.widthPixels
}
