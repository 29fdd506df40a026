package com.zaldanor.utils.device

import android.os.Build

object DeviceUtils {
    /** The device model, e.g. "Pixel 7". */
    @JvmStatic
    fun getModel(): String? = Build.MODEL
}
