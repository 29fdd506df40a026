package com.zaldanor.utils.ui

import android.graphics.Bitmap

object ImageUtils {
    /** A copy of src scaled to width x height. */
    @JvmStatic
    fun scale(src: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(src, width, height, true)
}
