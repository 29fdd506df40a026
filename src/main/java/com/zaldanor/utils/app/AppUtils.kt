/*
 * Tells whether the running Android release is Lollipop, API level 21, or newer.
 */
package com.zaldanor.utils.app

import android.os.Build

object AppUtils {
    @JvmStatic
    fun isLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
