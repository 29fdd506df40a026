/*
 * Formats the current moment in the device's default locale and time zone.
 */
package com.zaldanor.utils.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** Now as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun nowString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
}
